/*
 * Fixed set of top-level browse entries, each pairing a media id string with a string resource for
 * its title. SONGS uses "/" as its id, while every other entry uses a name wrapped in double
 * underscores.
 */
package app.home.callbacks;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public enum RootMenuItem {

    SONGS("/", R.string.songs),

    PLAYLIST("__PLAYLIST__", R.string.playlists),

    ARTISTS("__ARTIST__", R.string.artists),

    ALBUMS("__ALBUM__", R.string.albums),

    GENRES("__GENRE__", R.string.genres),

    FOLDERS("__FOLDER__", R.string.folders),

    VIDEOS("__VIDEOS__", R.string.videos),

    VIDEOS_ALL("__VIDEOS_ALL__", R.string.videos_all),

    VIDEOS_FOLDER("__VIDEOS_FOLDER__", R.string.folder),

    HISTORY_VIDEOS("__HISTORY_VIDEOS__", R.string.recent);

    public final String mediaId;
    public final int titleRes;

    RootMenuItem(String mediaId, int titleRes) {
        this.mediaId = mediaId;
        this.titleRes = titleRes;
    }

    @Override
    public final String toString() {
        // Prints the raw titleRes int rather than the resolved text, for example Root(mediaId='/',
        // title=<int>).
        return "Root(mediaId='" + mediaId + "', title=" + titleRes + ')';
    }
}
