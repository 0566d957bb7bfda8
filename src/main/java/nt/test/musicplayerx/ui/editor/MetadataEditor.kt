package nt.test.musicplayerx.ui.editor

import com.bumptech.glide.c
import com.bumptech.glide.o
import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.base.BaseMediaActivity
import app.ui.binders.ViewModelLambda
import app.callbacks.CallbackAdapter
import com.bumptech.glide.Glide
import contract.ResultContract
import databinding.BaseBinding
import image.ImageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.editor.metadata.EditorActionLambda
import app.editor.metadata.LoadMediaCoroutine
import app.editor.metadata.MetadataFieldWatcher
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import app.media.bindClickSecondary
import utils.emojiFilter

class MetadataEditor : BaseMediaActivity() {

    private lateinit var binding: BaseBinding

    private var media: Media? = null
    private var title: String? = null
    private var artist: String? = null
    private var album: String? = null
    private var coverUri: String? = null

    /* ------------------------------------------------------------------
     * ViewModel
     * ------------------------------------------------------------------ */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelLambda<Any>(this, 2))

    private val coverPickerLauncher = registerForActivityResult(ResultContract(0), CallbackAdapter(this, 3))

    // Media id passed to the editor; -1 when there is none
    private val mediaId by lazy(EditorActionLambda(this, 0))

    /* ------------------------------------------------------------------
     * Lifecycle
     * ------------------------------------------------------------------ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_metadata_editor)
        setSupportActionBar(binding.toolbar)

        // No load starts when mediaId is -1, so the fields stay empty and this callback never
        // runs.
        val onMediaLoaded = EditorActionLambda(this, 1)

        (mediaId as Number).toLong().takeIf { it != -1L }?.let { id ->
            lifecycleScope.launch(Dispatchers.IO, block = LoadMediaCoroutine(this, id, onMediaLoaded))
        }

        binding.tvChangeCover.bindClickSecondary(EditorActionLambda(this, 2))

        // InputFilter
        binding.tietTitle.filters = arrayOf<InputFilter>(emojiFilter, *binding.tietTitle.filters)
        // The spread keeps each field's existing filters, with emojiFilter running before them.
        binding.tietArtist.filters = arrayOf<InputFilter>(emojiFilter, *binding.tietArtist.filters)
        binding.tietAlbum.filters = arrayOf<InputFilter>(emojiFilter, *binding.tietAlbum.filters)

        // TextWatcher
        binding.tietTitle.addTextChangedListener(MetadataFieldWatcher(this, 0))
        // The index picks the field: title is 0, album 1 and artist 2, which is not the order used
        // for the filters above.
        binding.tietAlbum.addTextChangedListener(MetadataFieldWatcher(this, 1))
        binding.tietArtist.addTextChangedListener(MetadataFieldWatcher(this, 2))

        binding.tvUpdate.bindClickSecondary(EditorActionLambda(this, 3))
    }

    /**
     * Does nothing until media is set, so calling it before loading finishes leaves the fields as
     * they are.
     */
    fun populateViews() {
        if (media != null) {
            binding.tietTitle.setText(title)
            binding.tietArtist.setText(artist)
            binding.tietAlbum.setText(album)

            // Both loads use coverUri!!, so coverUri must be set whenever media is non-null or
            // this throws. Only the first target gets a placeholder.
            Glide.with(this)
                .load(ImageModel(coverUri!!))
                .o(R.drawable.ic_placeholder_36x36)
                .c()
                .into(binding.coverImage)

            Glide.with(this)
                .load(ImageModel(coverUri!!))
                .c()
                .into(binding.coverImageFallback)
        }
    }

    /* ------------------------------------------------------------------
     * Menu
     * ------------------------------------------------------------------ */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Toolbar up acts as back. Returning true consumes the event.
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
