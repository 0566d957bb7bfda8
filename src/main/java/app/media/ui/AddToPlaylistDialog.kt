/*
 * Bottom-sheet dialog that lists playlists to choose from. onAttach keeps the context.
 * onViewCreated binds the inflated layout, sets the themed background and the adapter, and then
 * starts PlaylistPreviewLoader on Dispatchers.IO. The loader receives a list whose first row is
 * the create-new entry, fills it with playlists, and submits it to the adapter.
 */
package app.media.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import equalizer2.EqualizerAdapter as PlaylistAdapter
import app.base.ActivityProvider
import app.base.ViewModelInitializer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseDialogFragment
import app.home.callbacks.MusicBrowser
import app.media.AppUtils
import app.media.ColorUtils
import app.playlist2.Playlist2
import app.ui.binders.ItemBinder
import databinding.PlaylistSectionBindingImpl as LbsAddToPlaylistBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R

class AddToPlaylistDialog : BaseDialogFragment() {

    val adapter: PlaylistAdapter
    lateinit var binding: LbsAddToPlaylistBinding
    /**
     * Set in onAttach, which runs before onViewCreated reads it for the background.
     */
    lateinit var mContext: Context
    var listener: PlaylistSelectionListener? = null
    var songIds: ArrayList<Long>? = null
    var songId: Long? = null
    /**
     * LazyThreadSafetyMode.NONE does no locking. The first read happens on the main thread in
     * onViewCreated, before the IO loader reads the same value.
     */
    val viewModel: Lazy<MusicBrowser> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer<MusicBrowser>(this, ActivityProvider(this, 7), 7))

    init {
        val adapter = PlaylistAdapter(ItemBinder(this, 6), 2)
        this.adapter = adapter
    }


    /**
     * Gives Java callers a different name from the setter generated for var listener, whose JVM
     * signature would otherwise clash with this one.
     */
    @JvmName("setSelectionListener")
    fun setListener(listener: PlaylistSelectionListener) {
        this.listener = listener
    }

    fun setPlaylistIds(ids: ArrayList<Long>) {
        this.songIds = ids
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.lbs_add_to_playlist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LbsAddToPlaylistBinding.bind(view)
        binding.container.background =
            com.bumptech.glide.c_2.l0(mContext, ColorUtils.toColors(viewModel.value.themeId()))
        binding.listView.adapter = adapter
        AppUtils.setupFastScroll(binding.listView)
        // Id -1 marks the create-new row, which stays first because the loader only appends to
        // this list.
        val newItems = arrayListOf(Playlist2(-1, getString(R.string.create_new)))
        com.bumptech.glide.c_2.F(this).launch(Dispatchers.IO) {
            PlaylistPreviewLoader(this@AddToPlaylistDialog, newItems).invoke()
        }
    }

}
