/*
 * Room data access for songs, playlists, folders and related catalogue rows, implementing
 * DataStoreProvider over one RoomDatabase. The constructor builds statement adapters, each picked
 * by a kind number, and pairs some of them into two upsert adapters; the insert and delete methods
 * hand entities to these inside a transaction. Read methods acquire a RoomSQLiteQuery, bind it,
 * walk a cursor, and close the cursor then release the query in finally. getHiddenFolders instead
 * gives its query to a CursorQueryTask, which keeps it for repeated LiveData runs and tops up each
 * folder with a song count through count().
 */
package app.playlist.dao;

import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import app.folder.FolderInfo;
import model.VideoItem;
import nt.test.musicplayerx.data.db.Album;
import nt.test.musicplayerx.data.db.Artist;
import nt.test.musicplayerx.data.db.Genre;
import nt.test.musicplayerx.data.db.Song;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converter.UriConverter;

import nt.test.musicplayerx.data.Media;
import nt.test.musicplayerx.data.db.PlaylistSongCrossRef;


/**
 * Apart from getHiddenFolders, each method calls assertNotSuspendingTransaction on __db and then
 * does its work on the calling thread.
 */
public final class PlaylistSongDao implements DataStoreProvider {
    /**
     * Shared with CursorQueryTask, which opens its cursors on this same database.
     */
    public final RoomDatabase __db;
    public final AlbumStatementAdapter albumAdapter;
    public final AlbumStatementAdapter albumAdapterM;
    public final AlbumStatementAdapter artistAdapter;
    public final AlbumStatementAdapter playlistSongAdapter;
    public final AlbumStatementAdapter songUpdateAdapter;
    public final SongStatementAdapter playlistInsertAdapter;
    public final SongStatementAdapter deleteSongStatement;
    public final AlbumStatementAdapter folderAdapterQ;
    public final AlbumStatementAdapter genreAdapterP;
    public final SongStatementAdapter insertSongStatement;
    public final MediaStatementAdapter mediaStatementA;
    public final MediaStatementAdapter mediaStatementB;
    public final MediaStatementAdapter mediaStatementC;
    public final MediaStatementAdapter mediaStatementD;
    public final MediaStatementAdapter mediaStatementE;
    public final MediaStatementAdapter clearQueueStatement;
    public final MediaStatementAdapter deleteVideoStatement;
    public final MediaStatementAdapter deleteRecentVideoStatement;
    public final MediaStatementAdapter removeSongStatement;
    public final MediaStatementAdapter mediaStatementS;
    public final MediaStatementAdapter mediaStatementT;
    public final MediaStatementAdapter mediaStatementU;
    public final MediaStatementAdapter mediaStatementV;
    public final MediaStatementAdapter mediaStatementW;
    public final MediaStatementAdapter mediaStatementX;
    public final MediaStatementAdapter mediaStatementY;
    public final MediaStatementAdapter removeSongFromPlaylistsStatement;
    public final SongStatementAdapter songAdapterG;
    public final SongStatementAdapter songAdapterH;
    public final SongStatementAdapter songAdapterI;
    public final SongStatementAdapter songAdapterJ;
    public final SongStatementAdapter songAdapterK;
    public final SongStatementAdapter songAdapterL;
    public final SongStatementAdapter sortedSongsQuery;
    public final MediaStatementAdapter deleteFavoriteStatement;
    public final EntityUpsertionAdapter recentVideoAdapter;
    public final EntityUpsertionAdapter queueItemAdapter;
    public final UriConverter uriHelper = new UriConverter();

    /**
     * Each adapter's statement is chosen by the kind number passed here, so a field name alone
     * does not tell what it runs; sortedSongsQuery (kind 1), for example, is the adapter
     * insertSongs uses.
     */
    public PlaylistSongDao(RoomDatabase __db) {
        this.__db = __db;
        this.sortedSongsQuery = new SongStatementAdapter(this, __db, 1);
        this.playlistInsertAdapter = new SongStatementAdapter(this, __db, 2);
        this.insertSongStatement = new SongStatementAdapter(this, __db, 3);
        this.deleteSongStatement = new SongStatementAdapter(this, __db, 4);
        this.songAdapterG = new SongStatementAdapter(this, __db, 5);
        this.songAdapterH = new SongStatementAdapter(this, __db, 6);
        this.songAdapterI = new SongStatementAdapter(this, __db, 7);
        this.songAdapterJ = new SongStatementAdapter(this, __db, 8);
        this.songAdapterK = new SongStatementAdapter(this, __db, 9);
        this.songAdapterL = new SongStatementAdapter(this, __db, 0);
        this.albumAdapterM = new AlbumStatementAdapter(this, __db, 0);
        this.playlistSongAdapter = new AlbumStatementAdapter(this, __db, 1);
        this.albumAdapter = new AlbumStatementAdapter(this, __db, 2);
        this.artistAdapter = new AlbumStatementAdapter(this, __db, 3);
        new AlbumStatementAdapter(this, __db, 4);
        new AlbumStatementAdapter(this, __db, 5);
        this.songUpdateAdapter = new AlbumStatementAdapter(this, __db, 6);
        this.genreAdapterP = new AlbumStatementAdapter(this, __db, 7);
        new AlbumStatementAdapter(this, __db, 8);
        new AlbumStatementAdapter(this, __db, 9);
        new AlbumStatementAdapter(this, __db, 10);
        this.folderAdapterQ = new AlbumStatementAdapter(this, __db, 11);
        AlbumStatementAdapter recentVideoUpdate = new AlbumStatementAdapter(this, __db, 12);
        // video rows: insert (kind 9) or else update (kind 11); recent_video rows: kind 0 or 12
        this.recentVideoAdapter = new EntityUpsertionAdapter(this.songAdapterK, this.folderAdapterQ);
        // recentVideoUpdate is kept only inside this upsert adapter, as the update side paired
        // with songAdapterL.
        this.queueItemAdapter = new EntityUpsertionAdapter(this.songAdapterL, recentVideoUpdate);
        this.removeSongStatement = new MediaStatementAdapter(__db, 0);
        new MediaStatementAdapter(__db, 1);
        this.mediaStatementS = new MediaStatementAdapter(__db, 2);
        this.mediaStatementT = new MediaStatementAdapter(__db, 3);
        this.mediaStatementU = new MediaStatementAdapter(__db, 4);
        this.mediaStatementV = new MediaStatementAdapter(__db, 5);
        this.mediaStatementW = new MediaStatementAdapter(__db, 6);
        this.mediaStatementX = new MediaStatementAdapter(__db, 7);
        this.mediaStatementY = new MediaStatementAdapter(__db, 8);
        this.removeSongFromPlaylistsStatement = new MediaStatementAdapter(__db, 9);
        new MediaStatementAdapter(__db, 10);
        this.mediaStatementA = new MediaStatementAdapter(__db, 11);
        this.mediaStatementB = new MediaStatementAdapter(__db, 12);
        this.mediaStatementC = new MediaStatementAdapter(__db, 13);
        this.mediaStatementD = new MediaStatementAdapter(__db, 14);
        this.mediaStatementE = new MediaStatementAdapter(__db, 15);
        new MediaStatementAdapter(__db, 16);
        this.clearQueueStatement = new MediaStatementAdapter(__db, 17);
        this.deleteVideoStatement = new MediaStatementAdapter(__db, 18);
        // Both fields point to the one kind-18 adapter, so any use of either shares that object
        // and its statement.
        this.deleteFavoriteStatement = this.deleteVideoStatement;
        this.deleteRecentVideoStatement = new MediaStatementAdapter(__db, 19);
    }

    @Override // dao.DataStoreProvider
    public final int countPlaylistSongs(long playlistId) {
        int count = 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT() FROM playlist_and_songs ps JOIN song s ON s.mediaId = ps.mediaId JOIN folder on folder.id = s.folderId WHERE ps.playlistId = ? AND folder.isHidden = 0", 1);
        query.bindLong(1, playlistId);
        RoomDatabase database = this.__db;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // COUNT() yields a single row, so moveToFirst is a guard; count stays 0 if no row is
            // returned.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            // The cursor is closed before the query goes back to Room's pool, and both run even
            // when reading throws.
            cursor.close();
            query.release();
        }
    }

    @Override // dao.DataStoreProvider
    public final void deleteSong(PlaylistSongCrossRef cs) {
        RoomDatabase database = this.__db;
        database.assertNotSuspendingTransaction();
        // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // delete back.
        database.beginTransaction();
        try {
            // The delete goes through playlistSongAdapter, not deleteSongStatement.
            this.playlistSongAdapter.handle(cs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // dao.DataStoreProvider
    public final void insertSong(PlaylistSongCrossRef cs) {
        RoomDatabase database = this.__db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insertSongStatement (kind 3) handles this single cross-reference row; a failure
            // rolls the transaction back as in deleteSong.
            this.insertSongStatement.insert(cs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // dao.DataStoreProvider
    public final ArrayList<Media> getSortedPlaylistSongs(int sortOrder, long playlistId) {
        // Each ? in the CASE is its own parameter, hence eight slots: one for playlistId and seven
        // copies of sortOrder. With sortOrder 1 only the second WHEN holds, so rows sort by artist
        // name from Z to A; a value outside 0 to 6 makes the CASE NULL for every row and leaves
        // the order unspecified. NOCASE affects only text keys such as title, while year or size
        // compare as numbers. The inner joins drop songs without a matching album, artist, genre
        // or folder row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT s.*, alb.name album, arts.name artist, gen.name genre, folder.name name FROM song s JOIN album alb ON alb.id = s.albumId JOIN artist arts ON arts.id = s.artistId JOIN playlist_and_songs ps ON ps.mediaId = s.mediaId JOIN genre gen ON gen.id = s.genreId JOIN folder ON folder.id = s.folderId WHERE ps.playlistId = ? AND folder.isHidden = 0 ORDER BY CASE WHEN ? = 0 THEN title WHEN ? = 1 THEN artist WHEN ? = 2 THEN album WHEN ? = 3 THEN year WHEN ? = 4 THEN dateModified WHEN ? = 5 THEN duration WHEN ? = 6 THEN size END COLLATE NOCASE DESC", 8);
        query.bindLong(1, playlistId);
        // Widened once from int and bound into slots 2 to 8 below.
        long sortKey = sortOrder;
        query.bindLong(2, sortKey);
        query.bindLong(3, sortKey);
        query.bindLong(4, sortKey);
        query.bindLong(5, sortKey);
        query.bindLong(6, sortKey);
        query.bindLong(7, sortKey);
        query.bindLong(8, sortKey);
        RoomDatabase database = this.__db;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // A missing column throws before any row is read; the finally block still closes the
            // cursor and releases the query.
            int mediaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaId");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
            int artistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artistId");
            int folderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int contentUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentUri");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int thumbnailPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailPath");
            int genreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genreId");
            int albumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album");
            int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
            int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            // An empty result gives an empty list.
            ArrayList<Media> songs = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // mediaId is read as a primitive long; the boxed reads below keep SQL NULL as
                // null.
                long mediaId = cursor.getLong(mediaIdIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                Long albumId = cursor.isNull(albumIdIndex) ? null : Long.valueOf(cursor.getLong(albumIdIndex));
                Long artistId = cursor.isNull(artistIdIndex) ? null : Long.valueOf(cursor.getLong(artistIdIndex));
                Long folderId = cursor.isNull(folderIdIndex) ? null : Long.valueOf(cursor.getLong(folderIdIndex));
                String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                String contentUri = cursor.isNull(contentUriIndex) ? null : cursor.getString(contentUriIndex);
                // The contentUri text, possibly null, is turned into a Uri by the static
                // converter.
                Uri uri = UriConverter.fromString(contentUri);
                Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                Long year = cursor.isNull(yearIndex) ? null : Long.valueOf(cursor.getLong(yearIndex));
                Long dateModified = cursor.isNull(dateModifiedIndex) ? null : Long.valueOf(cursor.getLong(dateModifiedIndex));
                Long size = cursor.isNull(sizeIndex) ? null : Long.valueOf(cursor.getLong(sizeIndex));
                String thumbnailPath = cursor.isNull(thumbnailPathIndex) ? null : cursor.getString(thumbnailPathIndex);
                Long genreId = cursor.isNull(genreIdIndex) ? null : Long.valueOf(cursor.getLong(genreIdIndex));
                String album = cursor.isNull(albumIndex) ? null : cursor.getString(albumIndex);
                String artist = cursor.isNull(artistIndex) ? null : cursor.getString(artistIndex);
                String genre = cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex);
                // this query does not fill in the folder name
                songs.add(new Media(mediaId, title, albumId, album, artistId, artist, path, folderId, null, uri, duration, year, dateModified, size, thumbnailPath, null, null, genreId, genre));
            }
            return songs;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // dao.DataStoreProvider
    public final void insertSongs(List<Song> songs) {
        // Song rows go through the kind-1 adapter, all in one transaction via insertAll.
        insertAll(this.sortedSongsQuery, songs);
    }

    @Override // dao.DataStoreProvider
    public final void insertArtist(List<Artist> artists) {
        // Artist rows use songAdapterH (kind 6).
        insertAll(this.songAdapterH, artists);
    }

    @Override // dao.DataStoreProvider
    public final void insertAlbums(List<Album> albums) {
        // Album rows use songAdapterG (kind 5).
        insertAll(this.songAdapterG, albums);
    }

    @Override // dao.DataStoreProvider
    public final void insertGenres(List<Genre> genres) {
        // Genre rows use songAdapterI (kind 7).
        insertAll(this.songAdapterI, genres);
    }

    @Override // dao.DataStoreProvider
    public final void insertFolders(List<FolderInfo> folders) {
        // Folder rows go through deleteSongStatement (kind 4), called here only for its insert.
        insertAll(this.deleteSongStatement, folders);
    }

    @Override // dao.DataStoreProvider
    public final void insertVideos(List<VideoItem> videos) {
        // songAdapterK is also the insert side of recentVideoAdapter; here it is called as a plain
        // insert, with no fallback to an update.
        insertAll(this.songAdapterK, videos);
    }

    /**
     * Inserts every row in one transaction; the adapter's statement decides what a key clash does.
     */
    private void insertAll(SongStatementAdapter adapter, List<?> rows) {
        RoomDatabase database = this.__db;
        database.assertNotSuspendingTransaction();
        // All rows share one transaction: one failing row rolls back the whole list, and an empty
        // list commits nothing.
        database.beginTransaction();
        try {
            adapter.insert(rows);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // dao.DataStoreProvider
    public final int countSongsByArtist(long artistId) {
        // Counts every song of the artist, including songs in hidden folders, unlike
        // countPlaylistSongs.
        return count("SELECT COUNT() FROM song WHERE artistId = ?", artistId);
    }

    @Override // dao.DataStoreProvider
    public final int countGenreSongs(long genreId) {
        // Same as countSongsByArtist, but for a genre; hidden folders are not filtered out.
        return count("SELECT COUNT() FROM song WHERE genreId = ?", genreId);
    }

    /**
     * Runs a COUNT query with one id parameter.
     */
    public final int count(String sql, long id) {
        // sql must hold exactly one ? placeholder, which takes id; acquire reserves that single
        // slot.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Returns 0 when no row comes back.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // dao.DataStoreProvider
    public final LiveData<List<FolderInfo>> getHiddenFolders() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM folder WHERE isHidden = 1 AND id IN (SELECT folderId FROM song)", 0);
        // Built once and reused by every LiveData run; the task releases the query only when it is
        // finalized, so repeated runs keep a valid query.
        CursorQueryTask rows = new CursorQueryTask(this, query, 0);
        // Each folder with its song count, which the hidden-folders rows show (FolderInfo.songCount).
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"folder", "song"}, false, () -> {
            // query() rather than call() gives the ArrayList directly; it builds new FolderInfo
            // objects on each run, so setting count below touches no earlier emission.
            List<FolderInfo> folders = rows.query();
            // One extra COUNT per folder: three hidden folders cost four queries per refresh, and
            // count() asserts it is not in a suspending transaction before each one.
            for (FolderInfo folder : folders) folder.count = count("SELECT COUNT() FROM song WHERE folderId = ?", folder.id);
            return folders;
        });
    }
}
