/*
 * Static forwards to Glide.with; the chosen overload decides which lifecycle Glide ties the
 * requests to.
 */
package com.bumptech.glide

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Glide's entry point under the short name its callers use: f and g are Glide.with. */
object b_2 {
    /**
     * f and g with a Context behave the same.
     */
    @JvmStatic
    fun f(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun g(context: Context): RequestManager = Glide.with(context)

    /**
     * An activity or a fragment binds requests to its lifecycle, so they pause when it stops and
     * are cleared when it is destroyed.
     */
    @JvmStatic
    fun g(activity: FragmentActivity): RequestManager = Glide.with(activity)

    @JvmStatic
    fun g(fragment: Fragment): RequestManager = Glide.with(fragment)
}
