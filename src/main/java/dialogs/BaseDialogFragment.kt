package dialogs

import androidx.fragment.app.DialogFragment

/** Base of the app's dialogs (exit, timer, add-to-playlist); AppUtils.showDialogSafely shows them. */
open class BaseDialogFragment : DialogFragment()
