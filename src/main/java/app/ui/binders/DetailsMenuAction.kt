/*
 * Maps an integer action id to one UI or playback step on DetailsActivity, packaged as a
 * zero-argument function so it can be handed around as a callback. invoke only delegates to
 * performAction, which dispatches on actionId. Branches that load or refresh data launch on the
 * activity's lifecycleScope with Dispatchers.IO, so they are cancelled with that lifecycle and run
 * off the main thread. All other branches touch views or the view model directly and so expect to
 * be invoked on the main thread. Any id not matched, such as 20, falls to the else branch.
 */
package app.ui.binders

import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import app.media.AppUtils
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.AppCallbacks
import helpers.ActivityHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.MusicPlayerApp
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import android.content.Context
import android.view.inputmethod.InputMethodManager

class DetailsMenuAction(val activity: DetailsActivity, val actionId: Int) :
    () -> Unit {

    /**
     * Calling the object as a function is the same as calling performAction.
     */
    override fun invoke() {
        performAction()
    }
    fun performAction() {
        when (actionId) {
            0 -> AppUtils.showToastRes(R.string.file_not_found, activity)
            1 -> AppUtils.showToastRes(R.string.file_not_found, activity)
            2 -> activity.finish()
            3 -> activity.binding.clDetails.visibility = View.GONE

            4, 5 -> ActivityHelper.openPlayer(activity)
            6 -> {
                val message = activity.getString(R.string.playlist_delete)
                activity.showToast(message)
                activity.finish()
            }

            // loadMediaTask runs on an IO thread here, not the main thread.
            7 -> activity.lifecycleScope.launch(Dispatchers.IO) {
                activity.loadMediaTask()
            }

            8 ->activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.refreshTask()
        }

            // Switches the toolbar into search mode
            9 -> {
                activity.binding.etSearch.visibility = View.VISIBLE
                activity.binding.ivMore.visibility = View.GONE
                activity.binding.ivSearch.visibility = View.GONE
                activity.binding.ivPlaceholder.visibility = View.GONE
                activity.binding.clShuffle.visibility = View.GONE
                activity.binding.etSearch.requestFocus()
                // The keyboard is shown 200 ms later on the main looper so it opens after the
                // search field has taken focus.
                Handler(Looper.getMainLooper()).postDelayed({
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(activity.binding.etSearch, 0)
                }, 200L)
            }
            // Empties the field and calls filterItems with an empty query in the same step, so the
            // list filter is reset too.
            10 -> {
                activity.binding.etSearch.setText("")
                activity.filterItems("")
            }

            11 -> {
                // With nothing loaded, nowPlaying is null and the tap does nothing.
                if (activity.viewModel.nowPlaying.value != null) {
                    activity.viewModel.togglePlayPause()
                }
            }

            12 -> {
                activity.viewModel.skipToNext()
            }

            13 -> {
                ActivityHelper.openQueue(activity)
            }

            14 -> {
                activity.viewModel.pausePlayback()
                // The flag is set first so it is already true when refresh runs.
                AppCallbacks.pendingRefresh = true
                AppCallbacks.refresh()
                activity.binding.clDetails.visibility = View.GONE
                // The callback handed over is a new action with id 20, which reaches the else
                // branch below and so calls showInterAd when the application is a MusicPlayerApp.
                activity.viewModel.handleStopClick(com.bumptech.glide.c_2.Q(activity), DetailsMenuAction(activity, 20))
            }

            15 -> activity.lifecycleScope.launch(Dispatchers.IO) {
                reloadTask(activity)
            }

            16 -> ActivityHelper.openPlayer(activity)
            17 -> {
                activity.onBackPressed()
            }

            // Shows the overflow menu whose clear entry depends on the list type
            18 -> {
                // With an empty list no menu is built; only a toast appears.
                if (activity.adapter.currentList.isEmpty()) {
                    AppUtils.showToastRes(R.string.no_music_found, activity)
                } else {
                    val wrapper =
                        ContextThemeWrapper(
                            activity,
                            R.style.Theme_CustomPopUpStyle
                        )
                    val mActionBtn = activity.binding.ivMore
                    val popupMenu = PopupMenu(wrapper, mActionBtn)
                    popupMenu.menuInflater.inflate(R.menu.details_menu, popupMenu.menu)
                    val deleteMenu =
                        popupMenu.menu.findItem(R.id.d_clear)
                    val text = activity.getMediaId()
                    // toLong throws NumberFormatException if the media id is not numeric, so this
                    // branch expects a numeric id.
                    val message =
                        text.toLong()
                    // Ids 1 to 4 name the built-in lists and relabel the clear entry; for example
                    // an id of "3" gives the clear recently played title, while any other id, such
                    // as "57", gives the delete playlist title.
                    when (message) {
                        1L -> deleteMenu.title =
                            activity.getString(R.string.clear_favourite)

                        2L -> deleteMenu.title =
                            activity.getString(R.string.clear_recently_added)

                        3L -> deleteMenu.title =
                            activity.getString(R.string.clear_recently_played)

                        4L -> deleteMenu.title =
                            activity.getString(R.string.clear_top_tracks)

                        else -> deleteMenu.title =
                            activity.getString(R.string.delete_playlist)
                    }

                    // Only the clear entry gets a click handler here.
                    deleteMenu.setOnMenuItemClickListener(
                        MenuItemClickHandler(
                            activity
                        )
                    )
                    popupMenu.show()
                }
            }

            19 -> activity.lifecycleScope.launch(Dispatchers.IO) {
                LoadDetailsCoroutine(activity).invokeSuspend()
            }

            else -> {
                // The safe cast leaves utils null for any other application type, and then nothing
                // happens.
                val utils = activity.application as? MusicPlayerApp
                utils?.showInterAd(activity)
            }
        }
    }
}
