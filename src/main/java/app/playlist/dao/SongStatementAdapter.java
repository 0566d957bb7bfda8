/*
 * Binds entity fields to Room insert statements, one table per adapter chosen by kind. Room's
 * EntityInsertionAdapter compiles createQuery's SQL and calls bind for each entity, so each case
 * must fill exactly the columns its INSERT lists, in the same order. Songs, folders, albums,
 * artists and videos use OR IGNORE, which keeps an existing row with the same key. Recent videos,
 * playlists, playlist links, genres and queue entries use OR REPLACE, which overwrites that row.
 */
package app.playlist.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.folder.FolderInfo;


import model.QueueItem;
import model.VideoItem;

import nt.test.musicplayerx.data.db.Album;
import nt.test.musicplayerx.data.db.Artist;
import nt.test.musicplayerx.data.db.Genre;
import nt.test.musicplayerx.data.db.Playlist;
import nt.test.musicplayerx.data.db.PlaylistSongCrossRef;
import nt.test.musicplayerx.data.db.Queue;
import nt.test.musicplayerx.data.db.Song;

public final class SongStatementAdapter extends EntityInsertionAdapter<Object>
{
	// Selects which entity and insert statement this adapter handles.
	public final int kind;

	public final PlaylistSongDao converterHolder;


	public SongStatementAdapter(PlaylistSongDao helper, RoomDatabase appDatabase, int type)
	{
		super(appDatabase);
		this.kind = type;
		this.converterHolder = helper;
	}

	/**
	 * Casts obj to the entity type for the kind and binds its fields one for one with
	 * createQuery's column list. An object of another type fails with ClassCastException.
	 */
	@Override
	public void bind(SupportSQLiteStatement query, Object obj)
	{
		int type = this.kind;

		switch (type)
		{
			case 0:
				// With OR REPLACE, inserting a mediaId that hits an existing unique key replaces
				// that row, so lastPlayed is refreshed instead of the insert failing.
				QueueItem item = (QueueItem) obj;
				query.bindLong(1, item.mediaId);
				query.bindLong(2, item.lastPlayed);
			break;

			case 1:
				// Fourteen values are bound; unlike the song update there is no trailing key,
				// because an INSERT has no WHERE clause.
				Song song = (Song) obj;
				query.bindLong(1, song.getMediaId());
				if (song.getTitle() == null) { query.bindNull(2); } else { query.bindString(2, song.getTitle()); }
				query.bindLong(3, song.getAlbumId());
				query.bindLong(4, song.getArtistId());
				query.bindLong(5, song.getFolderId());
				if (song.getPath() == null) { query.bindNull(6); } else { query.bindString(6, song.getPath()); }
				// A null content URI becomes the text "null" through String.valueOf.
				query.bindString(7, String.valueOf(song.getContentUri()));

				query.bindLong(8, song.getDuration());
				query.bindLong(9, song.getYear());
				query.bindLong(10, song.getDateModified());
				query.bindLong(11, song.getSize());
				if (song.getThumbnailPath() == null) { query.bindNull(12); } else { query.bindString(12, song.getThumbnailPath()); }
				query.bindLong(13, song.getPlayCount());
				query.bindLong(14, song.getGenreId());
			break;

			case 2:
				Playlist playlist = (Playlist) obj;
				// A playlistId of 0 meets nullif(?, 0) in the SQL and is inserted as NULL, which
				// for an integer primary key lets SQLite assign the next rowid. A non-zero id is
				// kept and replaces any playlist with that id.
				query.bindLong(1, playlist.getPlaylistId());
				if (playlist.getName() == null) { query.bindNull(2); } else { query.bindString(2, playlist.getName()); }
				query.bindLong(3, playlist.getTimeCreated());
			break;

			case 3:
				PlaylistSongCrossRef crossRef = (PlaylistSongCrossRef) obj;
				query.bindLong(1, crossRef.getPlaylistId());
				query.bindLong(2, crossRef.getMediaId());
				query.bindLong(3, crossRef.getTimeAdded());
			break;

			case 4:
				FolderInfo folder = (FolderInfo) obj;
				query.bindLong(1, folder.id);
				String name = folder.name;
				if (name == null) { query.bindNull(2); } else { query.bindString(2, name); }
				String path = folder.path;
				if (path == null) { query.bindNull(3); } else { query.bindString(3, path); }
				// The boolean is stored as 1 or 0, matching the values that the folder hide and
				// unhide updates write.
				query.bindLong(4, folder.isHidden ? 1:0);
			break;

			case 5:
				Album album = (Album) obj;
				query.bindLong(1, album.getId());
				if (album.getName() == null) { query.bindNull(2); } else { query.bindString(2, album.getName()); }
				if (album.getPath() == null) { query.bindNull(3); } else { query.bindString(3, album.getPath()); }
			break;

			case 6:
				Artist artist = (Artist) obj;
				query.bindLong(1, artist.getId());
				if (artist.getName() == null) { query.bindNull(2); } else { query.bindString(2, artist.getName()); }
				if (artist.getPath() == null) { query.bindNull(3); } else { query.bindString(3, artist.getPath()); }
			break;

			case 7:
				// Genres use OR REPLACE, unlike albums and artists, so re-inserting a genre id
				// overwrites its name and path.
				Genre genre = (Genre) obj;
				query.bindLong(1, genre.getId());
				if (genre.getName() == null) { query.bindNull(2); } else { query.bindString(2, genre.getName()); }
				if (genre.getPath() == null) { query.bindNull(3); } else { query.bindString(3, genre.getPath()); }
			break;

			case 8:
				Queue queue = (Queue) obj;
				// A queueId of 0 also passes through nullif and is inserted as NULL, so an integer
				// key gets a generated id; mediaId is bound as given.
				query.bindLong(1, queue.getQueueId());
				query.bindLong(2, queue.getMediaId());
			break;

			// Any kind other than 0 to 8 is treated as a VideoItem, matching the default video
			// insert.
			default:
				VideoItem videoEntity = (VideoItem) obj;
				query.bindLong(1, videoEntity.mediaId);
				String title = videoEntity.title;
				if (title == null) { query.bindNull(2); } else { query.bindString(2, title); }
				String videoPath = videoEntity.path;
				if (videoPath == null) { query.bindNull(3); } else { query.bindString(3, videoPath); }
				query.bindLong(4, videoEntity.size);
				query.bindLong(5, videoEntity.dateModified);
				query.bindLong(6, videoEntity.duration);
				query.bindString(7, String.valueOf(videoEntity.contentUri));

				String folderName = videoEntity.folder;
				if (folderName == null) {
					query.bindNull(8);
				}
				else {
					query.bindString(8, folderName);
				}

				String resolution = videoEntity.resolution;
				if (resolution == null) {
					query.bindNull(9);
				}
				else {
					query.bindString(9, resolution);
				}
			break;
		}
	}

	/**
	 * These column lists fix the order bind uses, so changing one means changing the matching case
	 * in bind.
	 */
	@Override
	public String createQuery()
	{
		switch (this.kind)
		{
			case 0:
				return "INSERT OR REPLACE INTO `recent_video` (`mediaId`,`lastPlayed`) VALUES (?,?)";

			case 1:
				return "INSERT OR IGNORE INTO `song` (`mediaId`,`title`,`albumId`,`artistId`,`folderId`,`path`,`contentUri`,`duration`,`year`,`dateModified`,`size`,`thumbnailPath`,`playCount`,`genreId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

			case 2:
				return "INSERT OR REPLACE INTO `playlist` (`playlistId`,`name`,`timeCreated`) VALUES (nullif(?, 0),?,?)";

			case 3:
				return "INSERT OR REPLACE INTO `playlist_and_songs` (`playlistId`,`mediaId`,`timeAdded`) VALUES (?,?,?)";

			case 4:
				return "INSERT OR IGNORE INTO `folder` (`id`,`name`,`path`,`isHidden`) VALUES (?,?,?,?)";

			case 5:
				return "INSERT OR IGNORE INTO `album` (`id`,`name`,`path`) VALUES (?,?,?)";

			case 6:
				return "INSERT OR IGNORE INTO `artist` (`id`,`name`,`path`) VALUES (?,?,?)";

			case 7:
				return "INSERT OR REPLACE INTO `genre` (`id`,`name`,`path`) VALUES (?,?,?)";

			case 8:
				return "INSERT OR REPLACE INTO `queue` (`queueId`,`mediaId`) VALUES (nullif(?, 0),?)";

			default:
				return "INSERT OR IGNORE INTO `video` (`mediaId`,`title`,`path`,`size`,`dateModified`,`duration`,`contentUri`,`folder`,`resolution`) VALUES (?,?,?,?,?,?,?,?,?)";

		}
	}
}
