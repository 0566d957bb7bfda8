/*
 * Loads an album's songs and asks the hosting HomeActivity to delete their content URIs, reporting
 * through DeleteCallback kind 3. It does nothing when the album is empty or the host differs.
 */
package app.playlist

import app.ui.binders.DeleteCallback

import nt.test.musicplayerx.ui.home.HomeActivity

suspend fun sendMediaUris(fragment: AlbumsFragment, args: AlbumData){
    val songs = fragment.viewModel.getAlbumSongs(args.albumId)
    if(songs.isEmpty()) return

    (fragment.activity as? HomeActivity)?.let { baseMediaActivity ->
        baseMediaActivity.deleteMedia(
            songs.map { s -> s.contentUri!! },
            DeleteCallback(3, fragment, args)
        )
    }
}
