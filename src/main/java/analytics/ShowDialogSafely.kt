package analytics

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Receiver form of AppUtils.showDialogSafely (AlbumActionLambda shows the album sheet with it). */
fun DialogFragment.showDialogSafely(manager: FragmentManager, tag: String) =
    app.media.AppUtils.showDialogSafely(this, manager, tag)
