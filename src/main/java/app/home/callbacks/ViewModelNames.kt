/*
 * Extension forms that give PlayerViewModel, ThemeState and QueueEntry members the names home
 * callbacks read; each one forwards to a single existing call.
 */
package app.home.callbacks

import app.base.PlayerViewModel
import app.media.ThemeState

// PlayerViewModel members under the names the home screen callbacks use.
val PlayerViewModel.appTheme: ThemeState get() = getAppTheme()

/**
 * Each flag picks whether audio or video roots reload, and extras, when not null, is handed on to
 * refreshData.
 */
fun PlayerViewModel.reloadRoots(reloadAudios: Boolean, reloadVideos: Boolean, extras: (() -> Unit)?) =
    refreshData(reloadAudios, reloadVideos, extras)

/**
 * The theme's colour set comes from ColorUtils as a QueueEntry.
 */
fun ThemeState.toColors(): queue2.QueueEntry = app.media.ColorUtils.toColors(this)

// Theme colours under the names HomeCallback reads: the status bar, and the bottom (mini-player) bar.
val queue2.QueueEntry.statusBarColor: Int get() = statusBar
/**
 * Reads the bottom bar colour under the name background.
 */
val queue2.QueueEntry.background: Int get() = bottomBackground
