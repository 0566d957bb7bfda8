/*
 * Handles a click on a folder row as a no-argument callback. Action id 0 opens the folder options
 * dialog, and any other id navigates. Real folders open the details screen, while entries whose
 * path is "*-*" are routed by their id instead.
 */
package app.folder

import android.content.Intent
import app.media.AppUtils
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import nt.test.musicplayerx.ui.folders.hidden.AcHiddenFolders

class FolderClickAction(
  private val actionId: Int,
  private val fragment: DriveModeFragment,
  private val folder: FolderInfo
): () -> Unit {
  // Argument order of the folder row binder (ListItemBinder): owner, folder, action.
  constructor(fragment: DriveModeFragment, folder: FolderInfo, actionId: Int) : this(actionId, fragment, folder)

  override fun invoke() {
    when(actionId) {
      0 -> {
        // The folder is assigned to the dialog before it is shown, so the options apply to the
        // clicked row.
        AppUtils.showDialogSafely(fragment.optionsDialog.also {
          it.folder = folder
        }, fragment.childFragmentManager, "BS_Folders_Options_Dialog")
      }
      else -> {
        // The entries for Hidden Folders, Scanned Folders and Scan Music have "*-*" as their path
        // and are told apart by their id.
        if (folder.path != "*-*") {
          val context = fragment.requireAppContext()
          // The details screen gets the "__FOLDER__" root, and the folder title is passed as both
          // its title and its folder name.
          val intent = Intent(context, DetailsActivity::class.java)
          intent.putExtra("detailsRoot", "__FOLDER__")
          intent.putExtra("detailsTitle", folder.title)
          intent.putExtra("detailsFolderName", folder.title)
          context.startActivity(intent)
        } else {
          // Id -1 does nothing. For example, path "*-*" with id 2 opens AcDirectories, and ids
          // other than 1, 2 and 3 fall through silently.
          if (folder.id != -1L) {
            if (folder.id == 1L) {
              val context = fragment.requireAppContext()
              context.startActivity(Intent(context, AcHiddenFolders::class.java))
            } else if (folder.id == 2L) {
              val context = fragment.requireAppContext()
              context.startActivity(Intent(context, AcDirectories::class.java))
            } else if (folder.id == 3L) {
              fragment.showMessage("Scan Music")
            }
          }
        }
      }
    }
  }
}
