/*
 * Fills one list row from its data item and wires the row's click handlers, acting as a
 * three-argument function that receives the binding, the item and the position. The fixed type
 * given at construction picks the branch, and with it the binding class, the item class and the
 * class the owner must be; each is cast unchecked, so a mismatch throws ClassCastException. Types
 * 5 and 6 share bindPlaylist and types 7 to 10 share bindVideo, each of which switches on type
 * again to pick the owner. Playback-aware branches read the owner's view model to decide whether a
 * row shows and runs its playing animation.
 */
package app.ui.binders

import com.airbnb.lottie.e
import com.airbnb.lottie.d
import androidx.lifecycle.d
import com.bumptech.glide.c
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.media.ColorUtils
import app.media.formatDuration
import app.media.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.support.ActionClickListener
import clicks.VideoItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import databinding.EqualizerItemBinding
import databinding.FolderItemBaseBinding
import databinding.FolderItemBinding2
import databinding.LottieItemBaseBinding
import databinding.MediaItemBinding3
import databinding.SongItemBaseBinding
import databinding.ThemeItemBinding
import databinding.VideoItemBinding
import folders.directory.actions.DirectoryClickListener
import folders.directory.actions.FileClickListener
import folders.directory.actions.FolderLoader
import equalizer2.EqualizerBand
import app.folder.FolderInfo
import imageloading.ImageModel
import java.io.File
import app.media.ui.AddToPlaylistDialog
import app.media.ui.MediaLongClickListener
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import nt.test.musicplayerx.ui.details.video.FolderDetailsActivity
import nt.test.musicplayerx.ui.equalizer.EqualizerActivity
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import nt.test.musicplayerx.ui.folders.hidden.AcHiddenFolders
import nt.test.musicplayerx.ui.search.video.AcVideoSearch
import nt.test.musicplayerx.ui.theme.ThemeCustomizer
import folderdetails.MediaOptionsAction
import app.playback.session.VideoQueueSheet
import app.playlist2.Playlist2
import app.playlist2.PlaylistActionLambda
import app.playlist2.PlaylistFragment
import app.recent.MediaAction
import app.recent.RecentVideosFragment
import app.recent.VideoLongClickListener
import videosearch.VideoSearchMediaAction
import queue2.QueueEntry
import ui.media.AllVideosFragment
import videos.VideoClickAction

/**
 * owner is the screen the listeners and image requests attach to; type is a val, so one instance
 * binds only one kind of row.
 */
class ItemBinder(
  val owner: Any,
  val type: Int
) : (Any?, Any?, Any?) -> Unit {

  override fun invoke(binding: Any?, item: Any?, position: Any?) {
    // position arrives untyped; a null or non-numeric value fails this cast, and any Number is
    // truncated by toInt.
    val index = (position as Number).toInt()
    // Any type outside 0 to 10 falls to the theme branch at the end.
    when (type) {

      0 -> {
        binding as LottieItemBaseBinding
        item as DetailsItem
        binding.item = item
        // invalidateAll marks every binding expression dirty so the new item is applied even when
        // the binding is reused for another row.
        binding.invalidateAll()
        // The activated state of the title follows item.isPlaying, letting the layout style the
        // current row.
        binding.titleText.isActivated = item.isPlaying

        owner as DetailsActivity
        // The empty placeholder is chosen only when the item is playing and the state is buffering
        // or playing; a playing item whose state is paused still gets the regular 36x36
        // placeholder.
        Glide.with(owner)
          .load(ImageModel(item.toMedia().getPathForImage()))
          .placeholder(
            if (item.isPlaying
              && owner.viewModel.playbackState.state.let {
                it == PlaybackStateCompat.STATE_BUFFERING || it == PlaybackStateCompat.STATE_PLAYING
              }
            ) R.drawable.ic_placeholder_36x36_empty
            else R.drawable.ic_placeholder_36x36
          )
          .centerCrop()
          .into(binding.coverImage)

        val theme = ColorUtils.toColors(owner.viewModel.getAppTheme())
        binding.animation.background = c_2.v(owner, theme)

        // Visible only when all three hold: the item is flagged playing, its mediaId equals the
        // now-playing mediaId, and the state is buffering or playing.
        binding.animation.isVisible = item.isPlaying
              && owner.viewModel.nowPlaying.value?.mediaId == item.mediaId
              && owner.viewModel.playbackState.state.let {
                it == PlaybackStateCompat.STATE_BUFFERING || it == PlaybackStateCompat.STATE_PLAYING
              }

        // Play or pause follows visibility, so a reused row that stops matching halts its
        // animation instead of running hidden.
        if (binding.animation.isVisible) {
          binding.animation.playAnimation()
        } else binding.animation.pauseAnimation()

        // The row click passes the index with mode 1; the menu button uses ActionClickListener
        // action 2.
        binding.root.onClick(VideoItemClickListener(item, owner, index, 1))

        binding.menuButton.onClick(ActionClickListener(2, item, owner))
      }

      1 -> {
        bindVideoItem(binding = binding, item = item, position = index)
      }

      2 -> bindEqualizer(
        binding = binding,
        item = item,
        position = index
      )

      3 -> {
        item as File
        binding as FolderItemBinding2
        // Only plain files show the menu button, though the menu click is attached further down
        // for every entry.
        binding.menuButton.isVisible = !item.isDirectory

        owner as AcDirectories

        val fileTitle = AcDirectories.getDirectoryLabel(owner, item)
        binding.folderName.text = fileTitle

        // The description loads only when the parent directory can be read; a null parent also
        // hides it. FolderLoader runs on Dispatchers.IO so the file access stays off the main
        // thread.
        val folderDataVisible = item.parentFile?.canRead() == true
        if (folderDataVisible) {
          c_2.F(owner).launch(Dispatchers.IO) { FolderLoader(item, binding, owner).invoke() }
        } else {
          binding.folderDesc.isVisible = false
        }

        // Directories open through DirectoryClickListener mode 0 and show the folder icon; files
        // use FileClickListener with the row index and load an image from the file path, falling
        // back to the placeholder.
        if (item.isDirectory) {
          binding.root.onClick(DirectoryClickListener(owner, item, 0))
          Glide.with(owner)
            .load(R.drawable.ic_folder)
            .into(binding.folderCover)
        } else if (item.isFile) {
          binding.root.onClick(FileClickListener(owner, index, 0))
          Glide.with(owner)
            .load(ImageModel(item.path))
            .placeholder(R.drawable.ic_placeholder_36x36)
            .into(binding.folderCover)
        }

        binding.menuButton.onClick(DirectoryClickListener(owner, item, 1))
      }

      4 -> bindHiddenFolder(
        binding = binding,
        item = item,
        position = index
      )

      // Types 5 and 6 both go to bindPlaylist, which tells them apart by type.
      5 -> bindPlaylist(
        binding = binding as SongItemBaseBinding,
        item = item as Playlist2,
        position = index
      )

      6 -> bindPlaylist(
        binding = binding as SongItemBaseBinding,
        item = item as Playlist2,
        position = index
      )

      // Types 7 to 10 all go to bindVideo, which picks the owner class by type.
      7 -> bindVideo(binding = binding as VideoItemBinding, item = item as Media, position = index)

      8 -> {
        bindVideo(
          binding = binding as VideoItemBinding, item = item as Media,
          position = index
        )
      }

      9 -> bindVideo(binding = binding as VideoItemBinding, item = item as Media, position = index)

      10 -> bindVideo(
        binding = binding as VideoItemBinding,
        item = item as Media,
        position = index
      )


      else -> {
        // Theme rows: the tick shows only on the selected entry, and the click passes the index
        // with mode 1.
        item as QueueEntry
        binding as ThemeItemBinding
        owner as ThemeCustomizer

        binding.themeBackground.background =
          c_2.k0(owner, item)

        binding.tickIcon.isVisible = item.selected

        binding.root.onClick(FileClickListener(owner, index, 1))
      }

    }
  }

  /**
   * Binds one equalizer band; the activated title marks the selected band, and a row click sends
   * action 4 with the band to the EqualizerActivity owner.
   */
  private fun bindEqualizer(binding: Any?, item: Any?, position: Int) {
    binding as EqualizerItemBinding
    item as EqualizerBand

    binding.mViewModel = item
    binding.invalidateAll()
    binding.root.onClick(
      ActionClickListener(4, owner as EqualizerActivity, item)
    )
    binding.title.isActivated = item.isSelected()
  }

  /**
   * Used by type 1 for folder detail rows. The title view receives the formatted duration, or null
   * text when duration is null; row and menu clicks send MediaOptionsAction modes 0 and 1.
   */
  private fun bindVideoItem(binding: Any?, item: Any?, position: Int) {

    binding as MediaItemBinding3
    item as Media

    binding.media = item
    binding.invalidateAll()

    binding.title.text =
      item.duration?.formatDuration(owner as FolderDetailsActivity)
    binding.root.onClick(MediaOptionsAction(item, owner as FolderDetailsActivity, 0))
    binding.menu.onClick(MediaOptionsAction(item, owner as FolderDetailsActivity, 1))
  }

  fun bindPlaylist(
    binding: SongItemBaseBinding,
    item: Playlist2,
    position: Int
  ) {
    // Type 5 binds for a PlaylistFragment with item and menu actions 0 and 1; any other type,
    // which invoke reaches only with 6, binds for AddToPlaylistDialog.
    when (type) {
      5 -> {
        owner as PlaylistFragment

        binding.setSong(item)

        // The subtitle is the number_of_songs string filled with item.count.
        binding.setTitle(owner.getString(R.string.number_of_songs, item.count))
        binding.itemLayout.onClick(
          PlaylistActionLambda(owner, item, 0)
        )

        binding.menuView.onClick(
          PlaylistActionLambda(owner, item, 1)
        )
      }

      else -> {
        owner as AddToPlaylistDialog

        binding.setSong(item)
        binding.setTitle(owner.getString(R.string.number_of_songs, item.count))
        // The first row hides its artist view; every later row shows it.
        binding.artistView.isVisible = position != 0
        binding.itemLayout.onClick(
          ActionClickListener(7, owner, item)
        )

        // The dialog offers no per-playlist menu, so the menu view is removed from layout.
        binding.menuView.isGone = true
      }
    }
  }

  private fun bindHiddenFolder(
    binding: Any?,
    item: Any?, position: Int
  ) {
    binding as FolderItemBaseBinding
    item as FolderInfo

    owner as AcHiddenFolders

    binding.folderInfo = item

    // The folder name slot is filled with the number_of_songs string built from songCount.
    binding.setFolderName(owner.getString(R.string.number_of_songs, item.songCount))
    binding.invalidateAll()

    // An empty listener replaces any listener left from a previous item, so tapping the row itself
    // does nothing; only the count text acts, with action 6.
    binding.root.setOnClickListener {}

    binding.countText.onClick(ActionClickListener(6, owner, item))
  }

  fun bindVideo(
    binding: VideoItemBinding, item: Media,
    position: Int
  ) {
    // setMedia runs for every type before the owner-specific wiring below.
    binding.setMedia(item)

    when (type) {

      7 -> {
        owner as AllVideosFragment

        binding.durationView.text =
          item.duration?.formatDuration(owner.requireAppContext())

        binding.root.onClick(VideoClickAction(item, owner, 0))

        // Long-press passes the position with mode 2, while the row and menu use VideoClickAction
        // modes 0 and 1.
        binding.root.setOnLongClickListener(MediaLongClickListener(item, owner, position, 2))

        binding.menuIcon.onClick(VideoClickAction(item, owner, 1))
      }

      8 -> {
        owner as RecentVideosFragment

        binding.durationView.text =
          item.duration?.formatDuration(owner.requireAppContext())

        // Recent rows click through VideoItemClickListener mode 2, and the menu opens MediaAction.
        binding.root.onClick(
          VideoItemClickListener(item, owner, position, 2)
        )

        binding.root.setOnLongClickListener(VideoLongClickListener())

        binding.menuIcon.onClick(MediaAction(item, owner))
      }

      9 -> {
        owner as VideoQueueSheet

        // flag 1 marks the current entry: its title is activated and selected and the playing
        // animation shows. flag 2 shows the play icon instead.
        val isPlaying = item.flag == 1

        val titleView = binding.titleView

        titleView.isActivated = isPlaying
        titleView.isSelected = item.flag == 1


        binding.playIcon.isVisible = item.flag == 2



        val playingAnim = binding.playingAnim

        if (item.flag == 1) {

          playingAnim.isVisible = true

          // Buffering or playing runs the animation and any other state pauses it; a null state
          // leaves it visible but does not touch its running state.
          val state = owner.viewModel
            .playbackStateLive.d() as PlaybackStateCompat?

          if (state != null) {
            if (state.state == PlaybackStateCompat.STATE_BUFFERING
              || state.state == PlaybackStateCompat.STATE_PLAYING
            ) {
              playingAnim.playAnimation()
            } else playingAnim.pauseAnimation()
          }
        } else {
          // Rows that are not current hide and pause the animation so a reused view never keeps
          // running.
          playingAnim.isGone = true
          playingAnim.pauseAnimation()
        }

        binding.durationView.text = item.duration?.formatDuration(owner.mContext)
        // Queue rows have no menu; the row click passes the position with mode 3.
        binding.menuIcon.isGone = true
        binding.root.onClick(
          VideoItemClickListener(item, owner, position, 3)
        )
      }

      else -> {
        // Search results mark the current item by activating the title, and send
        // VideoSearchMediaAction modes 0 and 1 for row and menu.
        owner as AcVideoSearch

        val isPlaying = item.flag == 1

        binding.titleView.isActivated = isPlaying

        binding.durationView.text =
          item.duration?.formatDuration(owner)

        binding.root.onClick(VideoSearchMediaAction(item, owner, 0))

        binding.menuIcon.onClick(VideoSearchMediaAction(item, owner, 1))
      }
    }
  }
}
