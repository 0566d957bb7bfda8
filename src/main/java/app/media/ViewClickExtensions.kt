package app.media

import android.view.View

/** Call form `view.bindClickSecondary { }` of [AppUtils.bindClickSecondary]. */
fun View.bindClickSecondary(onClick: () -> Unit) = AppUtils.bindClickSecondary(this, onClick)
