/*
 * Fills the folder adapter, or shows the empty-state view when no folders were found. Folders are
 * grouped into internal and external storage sections. A folder goes to the internal group when
 * its path contains "/storage/emulated"; every other folder goes to the external group.
 */
package app.videofolder

import android.view.View
import app.folder.FolderInfo
import musicplayer.mp3player.musicapps.music.audioplayer.R

suspend fun VideoFolderFragment.showFolders(videoFolders: List<FolderInfo>) {
    adapter.apply {
        if (videoFolders.isEmpty()) {
            binding.apply {
                pbLoading.visibility = View.GONE
                noVideoFound.root.visibility = View.VISIBLE
            }
            // Submitting an empty list clears rows left from an earlier load.
            submitList(emptyList())
        } else {
            val internalStorageFolders = mutableListOf<FolderInfo>()
            val externalStorageFolders = mutableListOf<FolderInfo>()
            for (videoFolder in videoFolders) {
                // A null path fails this test, so that folder lands in the external group.
                if (videoFolder.path?.contains("/storage/emulated") == true)
                    internalStorageFolders.add(videoFolder)
                else
                    externalStorageFolders.add(videoFolder)
            }
            // Each non-empty group is preceded by a header row with id -1 and an empty path. For
            // example, two internal folders and one external folder give five rows: header, two
            // folders, header, one folder.
            val finalList = arrayListOf<FolderInfo>()
            if (internalStorageFolders.isNotEmpty()) {
                finalList.add(
                    FolderInfo(
                        -1L,
                        requireAppContext().getString(R.string.internal_storage),
                        ""
                    )
                )
                finalList.addAll(internalStorageFolders)
            }
            if (externalStorageFolders.isNotEmpty()) {
                finalList.add(
                    FolderInfo(
                        -1L,
                        requireAppContext().getString(R.string.external_storage),
                        ""
                    )
                )
                finalList.addAll(externalStorageFolders)
            }
            // Both indicators are hidden because an earlier empty result may have shown the empty
            // view.
            binding.pbLoading.visibility = View.GONE
            binding.noVideoFound.root.visibility = View.GONE
            submitList(finalList as List<Any>) { }
        }
    }
}
