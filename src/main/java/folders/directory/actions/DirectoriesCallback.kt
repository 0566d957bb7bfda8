/*
 * One class serves several observers and refresh handling, with the type code picking what each
 * emitted value updates: reloading media state, the play button image, the progress bar maximum or
 * its position. A swipe-to-refresh reloads the current directory.
 */
package folders.directory.actions

import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class DirectoriesCallback(
    @JvmField val activity: AcDirectories,
    @JvmField val type: Int,
) : Observer<Any?>, SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.loadDirectory()
    }
    override fun onChanged(obj: Any?) {
        when (type) {
            // Each branch casts without checking, so the observed value must match its type code
            // or a ClassCastException is thrown.
            0 -> if (obj as Boolean) activity.viewModel.observeMediaState(null)
            1 -> Glide.with(activity).load(obj as Int?).into(activity.binding.btnPlay)
            // A media item with a null duration sets the maximum to 0.
            2 -> activity.binding.pbPlayback.setMax((obj as Media).duration?.toInt() ?: 0)
            else -> activity.binding.pbPlayback.setProgress((obj as Long).toInt())
        }
    }
}
