/*
 * Plain playlist record with an id, a name and a nullable count that defaults to zero.
 */
package app.playlist2

class Playlist2(
    val id: Long,
    val name: String,
    val count: Int? = 0
) {
    override fun toString(): String {
        return "Playlist(id=$id, name='$name', count=$count)"
    }
}
