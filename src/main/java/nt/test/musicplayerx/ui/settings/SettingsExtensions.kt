package nt.test.musicplayerx.ui.settings

import androidx.fragment.app.FragmentManager
import app.media.AppUtils
import dialogs.BaseDialogFragment

/** NewSettings' name for AppUtils.showDialogSafely. */
fun AppUtils.showSafely(dialog: BaseDialogFragment, fragmentManager: FragmentManager, tag: String) =
    showDialogSafely(dialog, fragmentManager, tag)
