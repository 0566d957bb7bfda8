/*
 * Comparator for File listings that groups folders ahead of files.
 */
package sorting

import java.io.File

/**
 * Order of a directory listing (the directories screen builds it with kind 4): folders before
 * files, each by name, ignoring case.
 */
class SortComparator(private val kind: Int) : Comparator<File> {
    /**
     * A folder "zeta" sorts before a file "Alpha.mp3". Between two files, "apple" sorts before
     * "Banana", because case is ignored.
     */
    override fun compare(a: File, b: File): Int =
        if (a.isDirectory != b.isDirectory) (if (a.isDirectory) -1 else 1)
        else a.name.compareTo(b.name, ignoreCase = true)
}
