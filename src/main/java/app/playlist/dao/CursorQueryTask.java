package app.playlist.dao;

import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import converter.UriConverter;

import database.SqlQuery;

import app.folder.FolderInfo;

import nt.test.musicplayerx.data.Media;

import util.QueryUtils;

/**
 * Callable that runs a prepared query on the DAO's database and maps every row to a list; kind 0
 * yields FolderInfo rows, any other value yields Media rows.
 */
public final class CursorQueryTask implements Callable {

    // 0 loads folders, any other value loads songs
    public final int kind;

    public final PlaylistSongDao dao;

    public final SqlQuery sqlQuery;

    public CursorQueryTask(PlaylistSongDao playlistSongDao, SqlQuery sqlQuery, int kind) {
        this.kind = kind;
        this.dao = playlistSongDao;
        this.sqlQuery = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both branches do the same thing; the row mapping that depends on kind is picked inside
        // query().
        switch (this.kind) {
            case 0:
                return query();
            default:
                return query();
        }
    }

    /**
     * The SqlQuery is handed back only when this task is collected, so call() can run the same
     * query more than once until then.
     */
    @Override // java.lang.Object
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.sqlQuery.release();
                break;
            default:
                this.sqlQuery.release();
                break;
        }
    }

    /**
     * Each branch closes its cursor in finally, so it is closed even when mapping a row throws;
     * the SqlQuery is not released here.
     */
    public final ArrayList query() {
        switch (this.kind) {
            case 0:
                Cursor folderCursor = QueryUtils.query(this.dao.__db, this.sqlQuery);
                try {
                    int idIndex = com.bumptech.glide.f_2.E0(folderCursor, "id");
                    int nameIndex = com.bumptech.glide.f_2.E0(folderCursor, "name");
                    int pathIndex = com.bumptech.glide.f_2.E0(folderCursor, "path");
                    int isHiddenIndex = com.bumptech.glide.f_2.E0(folderCursor, "isHidden");
                    // Sized from getCount; an empty result gives an empty list, never null.
                    ArrayList folders = new ArrayList(folderCursor.getCount());
                    while (folderCursor.moveToNext()) {
                        // id is read with getLong and no null check, so a NULL id becomes 0;
                        // isHidden counts any nonzero integer as hidden.
                        folders.add(new FolderInfo(folderCursor.isNull(nameIndex) ? null : folderCursor.getString(nameIndex), folderCursor.isNull(pathIndex) ? null : folderCursor.getString(pathIndex), folderCursor.getLong(idIndex), folderCursor.getInt(isHiddenIndex) != 0));
                    }
                    return folders;
                } finally {
                    folderCursor.close();
                }
            default:
                Cursor songCursor = QueryUtils.query(this.dao.__db, this.sqlQuery);
                try {
                    int mediaIdIndex = com.bumptech.glide.f_2.E0(songCursor, "mediaId");
                    int titleIndex = com.bumptech.glide.f_2.E0(songCursor, "title");
                    int albumIdIndex = com.bumptech.glide.f_2.E0(songCursor, "albumId");
                    int artistIdIndex = com.bumptech.glide.f_2.E0(songCursor, "artistId");
                    int folderIdIndex = com.bumptech.glide.f_2.E0(songCursor, "folderId");
                    int pathIndex = com.bumptech.glide.f_2.E0(songCursor, "path");
                    int contentUriIndex = com.bumptech.glide.f_2.E0(songCursor, "contentUri");
                    int durationIndex = com.bumptech.glide.f_2.E0(songCursor, "duration");
                    int yearIndex = com.bumptech.glide.f_2.E0(songCursor, "year");
                    int dateModifiedIndex = com.bumptech.glide.f_2.E0(songCursor, "dateModified");
                    int sizeIndex = com.bumptech.glide.f_2.E0(songCursor, "size");
                    int thumbnailPathIndex = com.bumptech.glide.f_2.E0(songCursor, "thumbnailPath");
                    int genreIdIndex = com.bumptech.glide.f_2.E0(songCursor, "genreId");
                    int albumIndex = com.bumptech.glide.f_2.E0(songCursor, "album");
                    int artistIndex = com.bumptech.glide.f_2.E0(songCursor, "artist");
                    int genreIndex = com.bumptech.glide.f_2.E0(songCursor, "genre");
                    int folderIndex = com.bumptech.glide.f_2.E0(songCursor, "folder");
                    ArrayList songs = new ArrayList(songCursor.getCount());
                    while (songCursor.moveToNext()) {
                        // No null check here, so a NULL mediaId becomes 0.
                        long mediaId = songCursor.getLong(mediaIdIndex);
                        String title = songCursor.isNull(titleIndex) ? null : songCursor.getString(titleIndex);
                        Long albumId = songCursor.isNull(albumIdIndex) ? null : Long.valueOf(songCursor.getLong(albumIdIndex));
                        Long artistId = songCursor.isNull(artistIdIndex) ? null : Long.valueOf(songCursor.getLong(artistIdIndex));
                        Long folderId = songCursor.isNull(folderIdIndex) ? null : Long.valueOf(songCursor.getLong(folderIdIndex));
                        String path = songCursor.isNull(pathIndex) ? null : songCursor.getString(pathIndex);
                        String contentUri = songCursor.isNull(contentUriIndex) ? null : songCursor.getString(contentUriIndex);
                        // fromString runs on every row and gets null when the contentUri column is
                        // NULL.
                        Uri uri = UriConverter.fromString(contentUri);
                        Long duration = songCursor.isNull(durationIndex) ? null : Long.valueOf(songCursor.getLong(durationIndex));
                        Long year = songCursor.isNull(yearIndex) ? null : Long.valueOf(songCursor.getLong(yearIndex));
                        Long dateModified = songCursor.isNull(dateModifiedIndex) ? null : Long.valueOf(songCursor.getLong(dateModifiedIndex));
                        Long size = songCursor.isNull(sizeIndex) ? null : Long.valueOf(songCursor.getLong(sizeIndex));
                        String thumbnailPath = songCursor.isNull(thumbnailPathIndex) ? null : songCursor.getString(thumbnailPathIndex);
                        Long genreId = songCursor.isNull(genreIdIndex) ? null : Long.valueOf(songCursor.getLong(genreIdIndex));
                        String album = songCursor.isNull(albumIndex) ? null : songCursor.getString(albumIndex);
                        String artist = songCursor.isNull(artistIndex) ? null : songCursor.getString(artistIndex);
                        String genre = songCursor.isNull(genreIndex) ? null : songCursor.getString(genreIndex);
                        // The two arguments after thumbnailPath are always null; the folder name
                        // comes from the "folder" column, unlike getSortedPlaylistSongs.
                        songs.add(new Media(mediaId, title, albumId, album, artistId, artist, path, folderId, songCursor.isNull(folderIndex) ? null : songCursor.getString(folderIndex), uri, duration, year, dateModified, size, thumbnailPath, null, null, genreId, genre));
                    }
                    return songs;
                } finally {
                    songCursor.close();
                }
        }
    }
}
