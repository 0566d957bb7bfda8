/*
 * Short receiver forms for views and strings. The two click bindings pass the view to
 * AppUtils.bindClickSecondary, show and hide switch visibility, combine builds a line with a bold
 * label, and openPrivacyPolicy opens the policy with the default colour.
 */
package app.media

import android.view.View

/** Call form `view.bindClickSecondary { }` of [AppUtils.bindClickSecondary]. */
fun View.bindClickSecondary(onClick: () -> Unit) = AppUtils.bindClickSecondary(this, onClick)

/** Call form `view.bindClick { }` (the videos tab's buttons) of [AppUtils.bindClickSecondary]. */
fun View.bindClick(onClick: () -> Unit) = AppUtils.bindClickSecondary(this, onClick)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE rather than INVISIBLE, so the hidden view also gives up its space in the layout.
    visibility = View.GONE
}

/** A label and its text as one line, the label in bold ("Settings: " + "allow access ..."). */
fun String.combine(tail: String): CharSequence =
    android.text.SpannableStringBuilder(this).apply {
        // The span covers only the label's own characters, 0 to its length, and is set before the
        // tail is appended, so the appended text stays in the normal style.
        setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(tail)
    }

/** Receiver form of [AppUtils.openPrivacyPolicy] with the default colour. */
fun android.content.Context.openPrivacyPolicy() = AppUtils.openPrivacyPolicy(this, null)
