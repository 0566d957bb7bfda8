package app.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// Supplies the fragment's host activity each time the callback is invoked.
fun Fragment.requireHostActivity(): () -> FragmentActivity = { requireActivity() }

/**
 * The host activity of [fragment], read when invoked; [scopeType] only tells the callers apart.
 */
class ActivityProvider(private val fragment: Fragment, private val scopeType: Int) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
