/*
 * An open class that pairs a Glide library module with two font callbacks, which do nothing until
 * a subclass overrides them, plus statics shared by every caller.
 */
package com.bumptech.glide

import android.app.UiModeManager
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.module.LibraryGlideModule

/**
 * A Glide module base merged with a font-load callback (N = font retrieved, M = retrieval
 * failed) and a few statics: the child-view lookup of view binding (y), a marker object (C) and
 * the UI mode manager (D).
 */
open class d_2 : LibraryGlideModule() {

    open fun N(typeface: Typeface, fontResolvedSynchronously: Boolean) {
    }

    open fun M(reason: Int) {
    }

    companion object {

        @JvmField
        val C: Any = Any()

        @JvmField
        var D: UiModeManager? = null

        /** The first view with the given id inside the children of rootView, or null. */
        @JvmStatic
        fun y(id: Int, rootView: View): View? {
            // A root that is not a group gives null, and the root itself is never matched; only
            // its children's subtrees are searched.
            if (rootView !is ViewGroup) return null
            for (i in 0 until rootView.childCount) {
                // findViewById checks each child and that child's descendants, so the first child
                // in index order whose subtree holds the id wins.
                val view = rootView.getChildAt(i).findViewById<View>(id)
                if (view != null) return view
            }
            return null
        }
    }
}
