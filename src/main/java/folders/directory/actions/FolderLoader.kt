/*
 * Builds the description line for a folder row. It counts visible subfolders and audio files in
 * the directory, then writes the text on the main thread. A non-directory shows its path instead.
 */
package folders.directory.actions

import databinding.FolderItemBinding2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import java.io.File
import java.net.URLConnection

class FolderLoader(
    @JvmField val directory: File,
    @JvmField val binding: FolderItemBinding2,
    @JvmField val activity: AcDirectories,
){
    suspend operator fun invoke() {
        // listFiles gives null for a non-directory or unreadable folder, leaving both counts at
        // zero.
        val list = directory.listFiles()
        var count = 0
        list?.forEach {
            if (it.isDirectory && !it.name.startsWith('.')) ++count
        }
        var mediaFilesCount = 0
        list?.forEach {
            if (it.isFile) {
                try {
                    // Audio is judged only from the file name's extension; names with no known
                    // MIME type give null and are not counted.
                    if (URLConnection.guessContentTypeFromName(it.name)?.startsWith("audio") == true)
                        mediaFilesCount += 1
                } catch (ignore: Exception){  }
            }
        }
        withContext(Dispatchers.Main) {
            binding.folderDesc.text = if (directory.isDirectory) {
                // Audio files take priority: 3 audio files and 5 subfolders show "3 media files",
                // and only a folder with no audio files shows its subfolder count.
                if (mediaFilesCount > 0) "$mediaFilesCount media files"
                else if (count > 0) "$count folders"
                else "Directory is Empty"
            } else directory.path
        }
    }
}
