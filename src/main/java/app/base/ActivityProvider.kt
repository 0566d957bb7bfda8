package app.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import callback.ActionCallback

// Supplies the fragment's host activity each time the callback is invoked.
fun Fragment.requireHostActivity(): ActionCallback<FragmentActivity> = ActionCallback { requireActivity() }
