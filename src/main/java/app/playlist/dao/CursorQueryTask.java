/*
 * Runs a prepared Room query against the DAO's database and turns each cursor row into a
 * FolderInfo when kind is 0, or into a Media for any other kind. call() and query() both lead to
 * the same mapping, so the task can serve as a Callable or be invoked directly, as
 * PlaylistSongDao.getHiddenFolders does inside its LiveData callback. The bound RoomSQLiteQuery
 * stays with the task across runs and is released only from finalize(), so every run reads the
 * same SQL and the same bound arguments.
 */
package app.playlist.dao;

import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import converter.UriConverter;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.folder.FolderInfo;

import nt.test.musicplayerx.data.Media;


/**
 * Holds no cursor between runs: each query() opens, maps and closes its own cursor, so repeated
 * runs see the current table contents.
 */
public final class CursorQueryTask implements Callable {

    // 0 loads folders, any other value loads songs
    public final int kind;

    /**
     * Only its __db field is read, as the database the cursor is opened on.
     */
    public final PlaylistSongDao dao;

    /**
     * Must already have every parameter bound; this class never binds or changes it.
     */
    public final RoomSQLiteQuery sqlQuery;

    /**
     * Only stores its arguments; nothing is queried until call() or query() runs.
     */
    public CursorQueryTask(PlaylistSongDao playlistSongDao, RoomSQLiteQuery sqlQuery, int kind) {
        this.kind = kind;
        this.dao = playlistSongDao;
        this.sqlQuery = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both cases go to query(), which makes the folder-or-song choice itself, so the returned
        // Object is the ArrayList built there.
        switch (this.kind) {
            case 0:
                return query();
            default:
                return query();
        }
    }

    /**
     * The RoomSQLiteQuery is handed back only when this task is collected, so call() can run the same
     * query more than once until then.
     */
    @Override // java.lang.Object
    public final void finalize() {
        // Both cases release the same query, handing it back to Room's shared query pool.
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
     * the RoomSQLiteQuery is not released here.
     */
    public final ArrayList query() {
        switch (this.kind) {
            case 0:
                // false asks DBUtil not to copy the cursor into memory first, and null passes no
                // cancellation signal, so the live cursor is read row by row below.
                Cursor folderCursor = DBUtil.query(this.dao.__db, this.sqlQuery, false, null);
                try {
                    // Column lookups happen once, before the loop; a missing column throws here,
                    // inside the try, so the cursor is still closed.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "name");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "path");
                    int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "isHidden");
                    // Sized by the row count; an empty result gives an empty list rather than
                    // null.
                    ArrayList folders = new ArrayList(folderCursor.getCount());
                    while (folderCursor.moveToNext()) {
                        // name and path stay null for SQL NULL, while id and isHidden are read as
                        // primitives; isHidden becomes true for any nonzero value, so 1 gives true
                        // and 0 gives false.
                        folders.add(new FolderInfo(folderCursor.isNull(nameIndex) ? null : folderCursor.getString(nameIndex), folderCursor.isNull(pathIndex) ? null : folderCursor.getString(pathIndex), folderCursor.getLong(idIndex), folderCursor.getInt(isHiddenIndex) != 0));
                    }
                    return folders;
                } finally {
                    folderCursor.close();
                }
            default:
                // Same pattern as the folder branch, with seventeen columns, including the joined
                // album, artist, genre and folder names.
                Cursor songCursor = DBUtil.query(this.dao.__db, this.sqlQuery, false, null);
                try {
                    int mediaIdIndex = CursorUtil.getColumnIndexOrThrow(songCursor, "mediaId");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(songCursor, "title");
                    int albumIdIndex = CursorUtil.getColumnIndexOrThrow(songCursor, "albumId");
                    int artistIdIndex = CursorUtil.getColumnIndexOrThrow(songCursor, "artistId");
                    int folderIdIndex = CursorUtil.getColumnIndexOrThrow(songCursor, "folderId");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(songCursor, "path");
                    int contentUriIndex = CursorUtil.getColumnIndexOrThrow(songCursor, "contentUri");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(songCursor, "duration");
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(songCursor, "year");
                    int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(songCursor, "dateModified");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(songCursor, "size");
                    int thumbnailPathIndex = CursorUtil.getColumnIndexOrThrow(songCursor, "thumbnailPath");
                    int genreIdIndex = CursorUtil.getColumnIndexOrThrow(songCursor, "genreId");
                    int albumIndex = CursorUtil.getColumnIndexOrThrow(songCursor, "album");
                    int artistIndex = CursorUtil.getColumnIndexOrThrow(songCursor, "artist");
                    int genreIndex = CursorUtil.getColumnIndexOrThrow(songCursor, "genre");
                    int folderIndex = CursorUtil.getColumnIndexOrThrow(songCursor, "folder");
                    ArrayList songs = new ArrayList(songCursor.getCount());
                    while (songCursor.moveToNext()) {
                        // mediaId is read as a primitive long; the other numeric columns below are
                        // boxed so SQL NULL stays null instead of turning into 0.
                        long mediaId = songCursor.getLong(mediaIdIndex);
                        String title = songCursor.isNull(titleIndex) ? null : songCursor.getString(titleIndex);
                        Long albumId = songCursor.isNull(albumIdIndex) ? null : Long.valueOf(songCursor.getLong(albumIdIndex));
                        Long artistId = songCursor.isNull(artistIdIndex) ? null : Long.valueOf(songCursor.getLong(artistIdIndex));
                        Long folderId = songCursor.isNull(folderIdIndex) ? null : Long.valueOf(songCursor.getLong(folderIdIndex));
                        String path = songCursor.isNull(pathIndex) ? null : songCursor.getString(pathIndex);
                        String contentUri = songCursor.isNull(contentUriIndex) ? null : songCursor.getString(contentUriIndex);
                        // The stored text, or null, is turned into a Uri by the converter before
                        // the Media is built.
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
                        // The folder name comes from the folder column, and the two arguments
                        // after thumbnailPath are passed as null by this mapping.
                        songs.add(new Media(mediaId, title, albumId, album, artistId, artist, path, folderId, songCursor.isNull(folderIndex) ? null : songCursor.getString(folderIndex), uri, duration, year, dateModified, size, thumbnailPath, null, null, genreId, genre));
                    }
                    return songs;
                } finally {
                    songCursor.close();
                }
        }
    }
}
