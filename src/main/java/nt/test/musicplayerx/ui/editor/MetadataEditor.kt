/*
 * Edits a song's title, artist, album and cover image. When a media id other than -1 is passed in,
 * onCreate starts loadMediaCoroutine on the IO dispatcher with a callback. The title, artist,
 * album and coverUri fields hold the values that populateViews copies into the text fields and the
 * two cover images. Picking an image stores its file path in coverUri and redraws the views. Each
 * text field gets an emoji filter and a watcher, and the update button runs an editor action.
 */
package nt.test.musicplayerx.ui.editor

import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.base.BaseMediaActivity
import app.ui.binders.ViewModelLambda
import androidx.activity.result.contract.ActivityResultContracts
import app.media.MediaFileUtils
import app.editor.metadata.HomeViewModel
import app.editor.metadata.loadMediaCoroutine
import com.bumptech.glide.Glide
import databinding.BaseBinding
import imageloading.ImageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.editor.metadata.EditorActionLambda
import app.editor.metadata.MetadataFieldWatcher
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import app.media.bindClickSecondary
import utils.emojiFilter

class MetadataEditor : BaseMediaActivity() {

    lateinit var binding: BaseBinding

    @JvmField
    var media: Media? = null
    @JvmField
    var title: String? = null
    @JvmField
    var artist: String? = null
    @JvmField
    var album: String? = null
    @JvmField
    var coverUri: String? = null

    /* ------------------------------------------------------------------
     * ViewModel
     * ------------------------------------------------------------------ */
    val viewModel: HomeViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelLambda<HomeViewModel>(this, 2))

    // The picked image becomes the cover shown here and saved with the song.
    val coverPickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
        val path = result?.let { MediaFileUtils.getFilePath(this, it) }
        // A cancelled pick gives a null Uri, and with a null path the cover and the views stay as
        // they are.
        if (path != null) {
            coverUri = path
            populateViews()
        }
    }

    // Media id passed to the editor; -1 when there is none
    private val mediaId by lazy(EditorActionLambda(this, 0))

    /* ------------------------------------------------------------------
     * Lifecycle
     * ------------------------------------------------------------------ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be bound here before anything else, because every later step reaches its
        // views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_metadata_editor)
        setSupportActionBar(binding.toolbar)

        // This callback is handed to the background load, which starts only when mediaId is not
        // -1. With no id nothing is loaded, and populateViews is not reached through this path.
        val onMediaLoaded = EditorActionLambda(this, 1)

        (mediaId as Number).toLong().takeIf { it != -1L }?.let { id ->
            lifecycleScope.launch(Dispatchers.IO) { loadMediaCoroutine(id, onMediaLoaded) }
        }

        binding.tvChangeCover.bindClickSecondary { EditorActionLambda(this, 2).invoke() }

        // InputFilter
        binding.tietTitle.filters = arrayOf<InputFilter>(emojiFilter, *binding.tietTitle.filters)
        // As on the title field above, emojiFilter goes first and the spread keeps the field's
        // existing filters after it, such as any set in the layout, so entered text passes through
        // all of them.
        binding.tietArtist.filters = arrayOf<InputFilter>(emojiFilter, *binding.tietArtist.filters)
        binding.tietAlbum.filters = arrayOf<InputFilter>(emojiFilter, *binding.tietAlbum.filters)

        // TextWatcher
        binding.tietTitle.addTextChangedListener(MetadataFieldWatcher(this, 0))
        // The watcher indices run title 0, album 1, artist 2, which is not the order of the
        // filters above, so each index must stay paired with its own field.
        binding.tietAlbum.addTextChangedListener(MetadataFieldWatcher(this, 1))
        binding.tietArtist.addTextChangedListener(MetadataFieldWatcher(this, 2))

        binding.tvUpdate.bindClickSecondary { EditorActionLambda(this, 3).invoke() }
    }

    /**
     * Does nothing until media is set. Both images load the same coverUri, and only the main image
     * shows a placeholder while loading.
     */
    fun populateViews() {
        if (media != null) {
            binding.tietTitle.setText(title)
            binding.tietArtist.setText(artist)
            binding.tietAlbum.setText(album)

            Glide.with(this)
                .load(ImageModel(coverUri!!))
                .placeholder(R.drawable.ic_placeholder_36x36)
                .centerCrop()
                .into(binding.coverImage)

            Glide.with(this)
                .load(ImageModel(coverUri!!))
                .centerCrop()
                .into(binding.coverImageFallback)
        }
    }

    /* ------------------------------------------------------------------
     * Menu
     * ------------------------------------------------------------------ */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar's up arrow is routed to back handling and the event is reported as consumed.
        android.R.id.home -> {
            onBackPressed()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    /* ------------------------------------------------------------------
     * Editor callbacks
     * ------------------------------------------------------------------ */
    override fun onEditorResult(mediaId: Long) {

    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
