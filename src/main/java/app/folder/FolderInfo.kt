/*
 * A Keep-annotated folder value. Its id, mediaId and title are fixed copies of folderId and name
 * taken at construction, so only count can change afterwards.
 */
package app.folder

import androidx.annotation.Keep

/**
 * A folder: a row of the folder table (id, name, path, isHidden) and the entry the folder lists
 * show, with its song or video count. The three-argument form (id, title, path) is the video
 * folder list's; ids 1 and 2 with path "*-*" are the Hidden Folders and Directories entries, id -1
 * a storage header.
 */
@Keep
class FolderInfo(
    @JvmField val name: String?,
    @JvmField val path: String?,
    @JvmField val folderId: Long,
    @JvmField val isHidden: Boolean
) {
    /**
     * The short form is never hidden and uses the title as name.
     */
    constructor(id: Long, title: String, path: String) : this(title, path, id, false)

    @JvmField val id: Long = folderId

    @JvmField val mediaId: Long = folderId

    @JvmField val title: String? = name

    /**
     * This starts at 0 and is filled in after construction; songCount reads it.
     */
    @JvmField var count: Int = 0

    val songCount: Int get() = count

    fun sameAs(other: FolderInfo): Boolean {
        // The match is on id and path only, so name, hidden flag and count are ignored. This is
        // separate from equals, which is not overridden.
        return id == other.id && path == other.path
    }

    override fun toString(): String {
        return "FolderInfo(id=$id, name=$name, path=$path, isHidden=$isHidden, count=$count)"
    }
}
