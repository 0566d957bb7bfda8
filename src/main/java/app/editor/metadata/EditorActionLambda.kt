/*
 * Runs one of four editor actions, chosen by arg, for a MetadataEditor activity through the
 * ActionCallback invoke entry point. Only arg 0 yields a value; every other arg runs performAction
 * and yields Unit. The save branch checks the title, artist and album fields in that order. It
 * then resolves or creates the artist and album rows and writes the updated song on an IO
 * coroutine. Back on the main thread it returns the media id as the activity result and finishes.
 */
package app.editor.metadata

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.media.AppUtils.showToastRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.db.Album
import nt.test.musicplayerx.data.db.Artist
import nt.test.musicplayerx.ui.editor.MetadataEditor
import java.util.Locale
import functions.ActionCallback

// arg 0: media id passed to the editor, 1: fill the views, 2: pick a cover image, else: validate and save
class EditorActionLambda(val binding: MetadataEditor, val arg: Int) : ActionCallback {
    override fun invoke(): Any {
        return when (arg) {
            // Yields -1 when the intent has no id under this key; the same key carries the id in
            // the result intent written after a save.
            0 -> binding.intent.getLongExtra("mediaIdForEditor", -1L)
            else -> {
                performAction()
                Unit
            }
        }
    }
    fun performAction() {
        when (arg) {
            1 -> {
                binding.run { populateViews() }
            }

            2 -> {
                // When hasAllPermissions is false the picker is not launched and only a toast is
                // shown.
                if (binding.hasAllPermissions()) {
                    binding.coverPickerLauncher.launch("image/*")
                } else {
                    showToastRes(R.string.permission_not_granted, binding)
                }
            }

            else -> {
                with(binding as MetadataEditor) {
                    // An empty or whitespace-only title stops here before the other fields are
                    // checked; only one field error shows at a time and the other two are cleared.
                    if (this.binding.tietTitle.text?.isEmpty() == true || this.binding.tietTitle.text?.isBlank() == true) {
                        this.binding.tilTitle.error = getString(R.string.title_cant_be_empty)
                        this.binding.tilArtist.error = null
                        this.binding.tilAlbum.error = null
                        return
                    }
                    if (this.binding.tietArtist.text?.isEmpty() == true || this.binding.tietArtist.text?.isBlank() == true) {
                        this.binding.tilArtist.error = getString(R.string.artist_cant_be_empty)
                        this.binding.tilTitle.error = null
                        this.binding.tilAlbum.error = null
                    } else if (this.binding.tietAlbum.text?.isEmpty() == true || this.binding.tietAlbum.text?.isBlank() == true) {
                        this.binding.tilAlbum.error = getString(R.string.album_cant_be_empty)
                        this.binding.tilTitle.error = null
                        this.binding.tilArtist.error = null
                    } else {
                        var artistID: Long? = null
                        var albumID: Long? = null
                        // Nothing is saved while media is null; the look-ups and inserts run on
                        // the IO dispatcher within the activity's lifecycle scope.
                        if(media!=null)lifecycleScope.launch(Dispatchers.IO) {
                            // Names are lower-cased with Locale.ROOT so the match does not depend
                            // on the device locale, which could otherwise map letters differently,
                            // as a Turkish locale does with I.
                            val artist=  viewModel.getArtistByName(this@EditorActionLambda.binding.artist!!.lowercase(
                                Locale.ROOT))
                            val album=viewModel.getAlbumByName(this@EditorActionLambda.binding.album!!.lowercase(
                                Locale.ROOT))
                            if (artist != null) {
                                artistID=artist.id
                            } else {
                                // A missing artist is created with the current time in
                                // milliseconds as its id and with the chosen cover; coverUri must
                                // be non-null here or the !! throws.
                                val arti = Artist(
                                    System.currentTimeMillis(),
                                    this@EditorActionLambda.binding.artist!!,
                                    this@EditorActionLambda.binding.coverUri!!
                                )
                                viewModel.repo.insertArtist(arti)
                                artistID=arti.id
                            }
                            if (album != null) {
                                albumID=album.id
                            } else {
                                val al = Album(
                                    System.currentTimeMillis(),
                                    this@EditorActionLambda.binding.album!!,
                                    this@EditorActionLambda.binding.coverUri!!
                                )
                                viewModel.repo.insertAlbum(al)
                                albumID=al.id
                            }

                            // The copy carries the resolved ids and edited names, so the song row
                            // written next points at the existing or newly inserted artist and
                            // album.
                            this@EditorActionLambda.binding.media =
                                this@EditorActionLambda.binding.media!!.copy(
                                    title = this@EditorActionLambda.binding.title!!,
                                    albumId =  albumID,
                                    album = this@EditorActionLambda.binding.album,
                                    artistId =  artistID,
                                    artist = this@EditorActionLambda.binding.artist,
                                    thumbnailPath = this@EditorActionLambda.binding.coverUri,
                                )
                            viewModel.repo.
                            insertSong(this@EditorActionLambda.binding.media!!.toSongItem())

                            // setResult and finish are activity calls, so they run on the main
                            // thread after the database writes have completed.
                            withContext(Dispatchers.Main){

                                val resultIntent = Intent()
                                resultIntent.putExtra("mediaIdForEditor", this@EditorActionLambda.binding.media!!.mediaId)
                                setResult(Activity.RESULT_OK, resultIntent)
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }
}
