package folders.directory.actions

import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import refresh.RefreshListener

class DirectoriesCallback(
    @JvmField val activity: AcDirectories,
    @JvmField val type: Int,
) : Observer<Any?>, RefreshListener {
    override fun onRefresh() {
        activity.loadDirectory()
    }
    override fun onChanged(obj: Any?) {
        // type selects how obj is cast: 0 Boolean reload flag, 1 Glide resource id, 2 Media,
        // anything else a Long progress.
        when (type) {
            0 -> if (obj as Boolean) activity.viewModel.reload(null)
            1 -> Glide.with(activity).load(obj as Int?).into(activity.binding.playButton)
            // A null duration sets the bar maximum to 0.
            2 -> activity.binding.playbackProgress.setMax((obj as Media).duration?.toInt() ?: 0)
            else -> activity.binding.playbackProgress.setProgress((obj as Long).toInt())
        }
    }
}
