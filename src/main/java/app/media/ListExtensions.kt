/*
 * Receiver-form wrappers that forward to AppUtils, plus a click helper and a duplicate-free show
 * for dialog fragments.
 */
package app.media

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView

// Receiver forms of AppUtils members that the list screens call as view.x(...) / value.x(...).

fun IndexFastScrollRecyclerView.configureIndexBar() = AppUtils.configureIndexBar(this)

/**
 * Forwards this list to AppUtils.showIndexBar.
 */
fun IndexFastScrollRecyclerView.showIndexBar() = AppUtils.showIndexBar(this)

fun RecyclerView.setupFastScroll() = AppUtils.setupFastScroll(this)

fun View.hideKeyboard() = AppUtils.hideKeyboard(this)

/**
 * Passes the receiver Long and the context to AppUtils.formatDuration.
 */
fun Long.formatDuration(context: Context): String = AppUtils.formatDuration(this, context)

/** Runs [action] on a click of this view, with the app's double-click guard. */
fun View.onClick(action: () -> Any?) = AppUtils.bindClickSecondary(this) { action() }

/** Shows the dialog unless one is already registered under [tag]. */
fun DialogFragment.showSafely(fragmentManager: FragmentManager, tag: String) {
    // Skips showing when the fragment manager already holds a fragment under this tag, so two
    // quick taps do not stack two copies.
    if (fragmentManager.findFragmentByTag(tag) == null) show(fragmentManager, tag)
}
