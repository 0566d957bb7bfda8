package app.genre.tasks

/**
 * path may be null; songCount gates most of the genre options.
 */
class GenreItem(
    val id: Long,
    val genreName: String,
    val path: String?,
    val songCount: Int
)
{
    /** The genre name under the name the section index reads. */
    val name: String get() = genreName
}
