/*
 * Gives index-bar setup a receiver form that forwards to AppUtils.
 */
package app.util

import app.media.AppUtils
import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView

// Receiver forms of AppUtils' index-bar setup, as the video folder tab calls them.
fun IndexFastScrollRecyclerView.configureIndexBar() = AppUtils.configureIndexBar(this)
/**
 * Passes the view itself to AppUtils.showIndexBar.
 */
fun IndexFastScrollRecyclerView.showIndexBar() = AppUtils.showIndexBar(this)
