/*
 * Short names for the lyrics importer: the empty-state binding's text view as its retry text, and
 * a dialog-show call forwarded unchanged to AppUtils.showDialogSafely.
 */
package nt.test.musicplayerx.ui.lyrics.import_

import androidx.fragment.app.FragmentManager
import app.media.AppUtils
import databinding.EmptyStateBinding
import dialogs.BaseDialogFragment

/** The retry text of the no-internet include. */
val EmptyStateBinding.tvRetry get() = textView

fun BaseDialogFragment.showDialogSafely(fragmentManager: FragmentManager, tag: String) =
    AppUtils.showDialogSafely(this, fragmentManager, tag)
