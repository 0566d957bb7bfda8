/*
 * Activity that shows the lyrics of the current media item from a cached file under
 * filesDir/Lyrics_Cache. onCreate binds the layout and view model, observes the media position,
 * and hands each control to a LyricsMenuAction with an integer code. It then starts
 * MediaLyricsLoader on the IO dispatcher. updateViews reads the cache file and shows it either in
 * the synced lyric view or as plain text. Results from the import screen return through
 * LyricsResultHandler.
 */
package nt.test.musicplayerx.ui.lyrics.viewer

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.base.BaseMediaActivity
import com.applovin.impl.jv
import concurrent.AppDispatchers
import app.concurrent.ConnectionUtils
import coroutines.CoroutineLauncher
import databinding.AcLyricsViewerBinding
import app.lyrics.actions.LyricsMenuAction
import app.lyrics.actions.LyricsResultHandler
import app.lyrics.actions.LyricsViewModel
import app.lyrics.actions.LyricsViewerCallback
import app.lyrics.actions.MediaLyricsLoader
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.lyrics.import_.LyricsImporter
import folderdetails.SwitchObserver
import tasks.DelayedActionRunnable
import utils.bindClickSecondary
import utils.lyricsFileName
import utils.readLyricsCache
import viewmodel.ViewModelInitializer
import java.io.File
import java.util.regex.Pattern

class LyricsViewer : BaseMediaActivity() {
    lateinit var binding: AcLyricsViewerBinding

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the view model should only be read from one
     * thread, which here is the main thread through the viewModel getter.
     */
    val viewModelLazy: Lazy<LyricsViewModel> = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 9))
    /**
     * As field initializers, both launchers are registered while the activity is constructed,
     * before it starts, which registerForActivityResult requires. This one's results go to handler
     * code 0.
     */
    val lyricsImportLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            LyricsResultHandler(this, 0))

    val lyricsFileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            LyricsResultHandler(this, 1))

    @JvmField
    var currentMedia: Media? = null

    @JvmField
    var lyricsLoading = false

    companion object {
        const val DEFAULT_STATE = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any of the following lines touch views.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_lyrics_viewer)
        setSupportActionBar(binding.toolbar)
        binding.emptyView.isSelected = true
        binding.lyricsHint.isSelected = true
        viewModel.mediaPositionLive.observe(this, SwitchObserver(LyricsViewerCallback(this, DEFAULT_STATE), 13))
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.btnPlay.bindClickSecondary(LyricsMenuAction(this, DEFAULT_STATE))
        binding.btnPrevious.bindClickSecondary(LyricsMenuAction(this, 1))
        binding.btnNext.bindClickSecondary(LyricsMenuAction(this, 2))
        binding.btnStop.bindClickSecondary(LyricsMenuAction(this, 3))
        binding.clNowPlaying.bindClickSecondary(LyricsMenuAction(this, 4))
        binding.tvSearchOnline.bindClickSecondary(LyricsMenuAction(this, 7))
        binding.tvSearchLocal.bindClickSecondary(LyricsMenuAction(this, 8))
        binding.ivResetLyrics.bindClickSecondary(LyricsMenuAction(this, 10))
        binding.ivEditLyrics.bindClickSecondary(LyricsMenuAction(this, 11))
        // Called from the main thread, runOnUiThread runs the action at once rather than posting
        // it.
        runOnUiThread(DelayedActionRunnable(this, 12))
        CoroutineLauncher.launch(com.bumptech.glide.c_2.F(this), AppDispatchers.IO, MediaLyricsLoader(this, null), 2)
    }

    fun updateViews() {
        if (currentMedia == null) {
            return
        }
        val mediaId = currentMedia!!.mediaId
        // The path is filesDir/Lyrics_Cache plus the name lyricsFileName derives from the media
        // id.
        val file = File(File(filesDir, "Lyrics_Cache"), lyricsFileName(mediaId))
        val fileExists = file.exists()
        // The existence flag goes to the UI before the early return, so a missing file still
        // updates the views.
        runOnUiThread(jv(3, this, fileExists))
        if (!fileExists) {
            return
        }
        if (!lyricsLoading) {
            lyricsLoading = true
            val media = currentMedia
            if (media != null) {
                val lyricsId = media.mediaId
                val file = File(File(filesDir, "Lyrics_Cache"), lyricsFileName(lyricsId))

                val result = ConnectionUtils.readFileText(file)

                // Lyrics with [mm:ss.xx] time tags go to the synced lyric view, plain text to the text view
                val matcher = (Pattern.compile("\\[\\d{2}:\\d{2}\\.\\d{2}]")).matcher(result)
                val hasTimestamp = matcher.find()
                // Either the synced view or the scroll and text views are visible, never both.
                binding.lvSong.visibility = if (hasTimestamp) View.VISIBLE else View.GONE
                binding.svLyrics.visibility = if (hasTimestamp) View.GONE else View.VISIBLE
                binding.tvLyrics.visibility = if (hasTimestamp) View.GONE else View.VISIBLE
                if (hasTimestamp) {
                    binding.lvSong.setLyricFile(file)
                    // This seeds the synced view with the current playback position, so it opens
                    // at the playing line.
                    binding.lvSong.setCurrentTimeMillis(viewModel.playback.currentPosition())
                    binding.lvSong.setOnPlayerClickListener(LyricsResultHandler(this, 2))
                } else {
                    // The plain-text branch loads its text through readLyricsCache instead of
                    // reusing result.
                    val cache = readLyricsCache(lyricsId, this)
                    binding.tvLyrics.text = cache
                }
            }
        }
        // The flag is reset even when currentMedia was null or the read ran.
        lyricsLoading = false
    }

    /**
     * Before launching, currentMedia and its title, artist and duration must be non-null, or the
     * !! operators throw. The result comes back through handler code 0.
     */
    fun startLyricsImport(lyricsType: String) {
        lyricsImportLauncher.launch(Intent(this, LyricsImporter::class.java).apply {
            putExtra("lyricsType", lyricsType)
            putExtra("lyricsSongId", currentMedia!!.mediaId)
            putExtra("lyricsSongTitle", currentMedia?.title!!)
            putExtra("lyricsSongArtist", currentMedia?.artist!!)
            putExtra("lyricsSongDuration", currentMedia?.duration!!)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button acts like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    val viewModel: LyricsViewModel
        get() = viewModelLazy.value

    /** Names the lyrics callbacks and loaders use for [updateViews]. */
    fun updateViews2() = updateViews()

    /**
     * Despite the name, it only reruns updateViews and deletes nothing.
     */
    fun resetLyricsCache() = updateViews()
}
