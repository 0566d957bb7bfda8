/*
 * Binds entity fields to Room delete and update statements, one statement per adapter chosen by
 * kind. Room's EntityDeletionOrUpdateAdapter compiles the SQL from createQuery and calls bind for
 * each entity, so the values bind supplies must match that SQL in count and order. Kinds 0 to 5
 * are deletes keyed by id; kind 1 is keyed by both playlist and media id. Kinds 6 to 11, and any
 * other value, are updates that set every column and repeat the key for the WHERE clause.
 */
package app.playlist.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
import nt.test.musicplayerx.data.db.Song;

public final class AlbumStatementAdapter extends EntityDeletionOrUpdateAdapter<Object>
{
	// Selects which entity and delete or update statement this adapter handles.
	public final int kind;

	public final PlaylistSongDao converterHolder;


	public AlbumStatementAdapter(PlaylistSongDao helper, RoomDatabase appDatabase, int type)
	{
		super(appDatabase);
		this.kind = type;
		this.converterHolder = helper;
	}

	/**
	 * With kind 2 only the id is bound, for the album delete. Otherwise id, name and path fill the
	 * SET list and the id is bound again as parameter 4 for the WHERE clause. Example: an album
	 * with id 7, name "Live" and a null path binds 7, 'Live', NULL, 7, so row 7 keeps its id and
	 * gets the new name.
	 */
	public void bindAlbum(SupportSQLiteStatement query, Album entity)
	{
		switch (kind)
		{
			case 2:
				query.bindLong(1, entity.getId());
			break;

			default:
				query.bindLong(1, entity.getId());
				// Null text goes through bindNull so the column gets SQL NULL; the same guard is
				// used for every nullable text field in this file.
				if (entity.getName() == null)
				{
					query.bindNull(2);
				}
				else
				{
					query.bindString(2, entity.getName());
				}

				if (entity.getPath() == null)
				{
					query.bindNull(3);
				}
				else
				{
					query.bindString(3, entity.getPath());
				}

				// The id appears twice: parameter 1 sets the id column and parameter 4 selects the
				// row, so the key stays the same.
				query.bindLong(4, entity.getId());
				break;
		}

	}

	/**
	 * Same layout as the album binding, with kind 3 binding only the id for the artist delete.
	 */
	public void bindArtist(SupportSQLiteStatement query, Artist entity)
	{
		switch (kind)
		{
			case 3:
				query.bindLong(1, entity.getId());
			break;

			default:
				query.bindLong(1, entity.getId());
				if (entity.getName() == null)
				{
					query.bindNull(2);
				}
				else
				{
					query.bindString(2, entity.getName());
				}

				if (entity.getPath() == null)
				{
					query.bindNull(3);
				}
				else
				{
					query.bindString(3, entity.getPath());
				}

				query.bindLong(4, entity.getId());
				break;
		}

	}

	/**
	 * Kind 4 binds just the id for the genre delete; any other kind binds the four update
	 * parameters.
	 */
	public void bindGenre(SupportSQLiteStatement query, Genre entity)
	{
		switch (this.kind)
		{
			case 4:
				query.bindLong(1, entity.getId());
			break;

			default:
				query.bindLong(1, entity.getId());
				if (entity.getName() == null)
				{
					query.bindNull(2);
				}
				else
				{
					query.bindString(2, entity.getName());
				}

				if (entity.getPath() == null)
				{
					query.bindNull(3);
				}
				else
				{
					query.bindString(3, entity.getPath());
				}

				query.bindLong(4, entity.getId());
			break;
		}

	}

	/**
	 * Kind 0 binds only playlistId for the delete. Otherwise playlistId, name and timeCreated fill
	 * the SET list, and playlistId is bound once more as parameter 4.
	 */
	public void bindPlaylist(SupportSQLiteStatement query, Playlist entity)
	{
		switch (kind)
		{
			case 0:
				query.bindLong(1, entity.getPlaylistId());
			break;

			default:
				query.bindLong(1, entity.getPlaylistId());
				if (entity.getName() == null)
				{
					query.bindNull(2);
				}
				else
				{
					query.bindString(2, entity.getName());
				}
				query.bindLong(3, entity.getTimeCreated());
				query.bindLong(4, entity.getPlaylistId());
			break;
		}

	}

	/**
	 * Kind 5 binds only mediaId for the delete. Otherwise it binds mediaId, lastPlayed and mediaId
	 * again; for example, mediaId 42 with lastPlayed 1000 binds 42, 1000, 42.
	 */
	public void bindRecentVideo(SupportSQLiteStatement query, QueueItem entity)
	{
		switch (kind)
		{
			case 5:
				query.bindLong(1, entity.mediaId);
			break;

			default:
				query.bindLong(1, entity.mediaId);
				query.bindLong(2, entity.lastPlayed);
				query.bindLong(3, entity.mediaId);
			break;
		}

	}

	/**
	 * Kinds 0 to 5 bind only the key columns of a delete, and kind 6 binds all fifteen song
	 * parameters inline. Kinds 7 to 10 reuse the per-entity helpers, and kind 11 leaves the switch
	 * to reach the video binding after it. Any kind not listed binds a recent video. The cast must
	 * fit the kind, or a ClassCastException is thrown before anything is bound.
	 */
	@Override
	public void bind(SupportSQLiteStatement query, Object obj)
	{
		int type = this.kind;

		switch (type)
		{
			case 0:
				Playlist playlist = (Playlist) obj;
				query.bindLong(1, playlist.getPlaylistId());
			return;

			// Links are matched on the pair, so both ids are bound in the WHERE clause's order:
			// playlistId, then mediaId.
			case 1:
				PlaylistSongCrossRef crossRef = (PlaylistSongCrossRef) obj;
				query.bindLong(1, crossRef.getPlaylistId());
				query.bindLong(2, crossRef.getMediaId());
			return;

			case 2:
				Album album = (Album) obj;
				query.bindLong(1, album.getId());
			return;

			case 3:
				Artist artist = (Artist) obj;
				query.bindLong(1, artist.getId());
			return;

			case 4:
				Genre genre = (Genre) obj;
				query.bindLong(1, genre.getId());
			return;

			case 5:
				QueueItem item = (QueueItem) obj;
				query.bindLong(1, item.mediaId);
			return;

			case 6:
				Song song = (Song) obj;
				query.bindLong(1, song.getMediaId());
				if (song.getTitle() == null)
				{
					query.bindNull(2);
				}
				else
				{
					query.bindString(2, song.getTitle());
				}

				query.bindLong(3, song.getAlbumId());
				query.bindLong(4, song.getArtistId());
				query.bindLong(5, song.getFolderId());
				if (song.getPath() == null)
				{
					query.bindNull(6);
				}
				else
				{
					query.bindString(6, song.getPath());
				}

				// String.valueOf turns the content URI into text; a null URI is stored as the text
				// "null", not SQL NULL.
				query.bindString(7, String.valueOf(song.getContentUri()));

				query.bindLong(8, song.getDuration());
				query.bindLong(9, song.getYear());
				query.bindLong(10, song.getDateModified());
				query.bindLong(11, song.getSize());
				if (song.getThumbnailPath() == null)
				{
					query.bindNull(12);
				}
				else
				{
					query.bindString(12, song.getThumbnailPath());
				}

				query.bindLong(13, song.getPlayCount());
				query.bindLong(14, song.getGenreId());
				// Parameter 15 repeats mediaId for the WHERE clause, after the fourteen SET
				// columns.
				query.bindLong(15, song.getMediaId());
			return;

			case 7:
				playlist = (Playlist) obj;
				bindPlaylist(query, playlist);
			return;

			case 8:
				album = (Album) obj;
				bindAlbum(query, album);
			return;

			case 9:
				artist = (Artist) obj;
				bindArtist(query, artist);
			return;

			case 10:
				genre = (Genre) obj;
				bindGenre(query, genre);
			return;

			// Values above 11 land here and are bound for the UPDATE OR ABORT recent_video
			// statement that createQuery returns by default.
			default:
				item = (QueueItem) obj;
				bindRecentVideo(query, item);
			return;

			case 11:
		}

		// Only kind 11 reaches this point, since every other case returns. It binds nine SET
		// columns, then mediaId for the WHERE clause.
		VideoItem videoEntity = (VideoItem) obj;
		query.bindLong(1, videoEntity.mediaId);
		String title = videoEntity.title;
		if (title == null)
		{
			query.bindNull(2);
		}
		else
		{
			query.bindString(2, title);
		}

		String path = videoEntity.path;
		if (path == null)
		{
			query.bindNull(3);
		}
		else
		{
			query.bindString(3, path);
		}

		query.bindLong(4, videoEntity.size);
		query.bindLong(5, videoEntity.dateModified);
		query.bindLong(6, videoEntity.duration);
		query.bindString(7, String.valueOf(videoEntity.contentUri));


		String folder = videoEntity.folder;
		if (folder == null)
		{
			query.bindNull(8);
		}
		else
		{
			query.bindString(8, folder);
		}

		String resolution = videoEntity.resolution;
		if (resolution == null)
		{
			query.bindNull(9);
		}
		else
		{
			query.bindString(9, resolution);
		}

		query.bindLong(10, videoEntity.mediaId);
	}

	/**
	 * The placeholder order of each string is the order bind fills. UPDATE OR REPLACE lets a
	 * conflicting unique key replace the other row, while the recent_video update uses OR ABORT
	 * and fails on such a conflict.
	 */
	@Override
	public String createQuery()
	{
		switch (kind)
		{
			case 0:
				return "DELETE FROM `playlist` WHERE `playlistId` = ?";

			case 1:
				return "DELETE FROM `playlist_and_songs` WHERE `playlistId` = ? AND `mediaId` = ?";

			case 2:
				return "DELETE FROM `album` WHERE `id` = ?";

			case 3:
				return "DELETE FROM `artist` WHERE `id` = ?";

			case 4:
				return "DELETE FROM `genre` WHERE `id` = ?";

			case 5:
				return "DELETE FROM `recent_video` WHERE `mediaId` = ?";

			case 6:
				return "UPDATE OR REPLACE `song` SET `mediaId` = ?,`title` = ?,`albumId` = ?,`artistId` = ?,`folderId` = ?,`path` = ?,`contentUri` = ?,`duration` = ?,`year` = ?,`dateModified` = ?,`size` = ?,`thumbnailPath` = ?,`playCount` = ?,`genreId` = ? WHERE `mediaId` = ?";

			case 7:
				return "UPDATE OR REPLACE `playlist` SET `playlistId` = ?,`name` = ?,`timeCreated` = ? WHERE `playlistId` = ?";

			case 8:
				return "UPDATE OR REPLACE `album` SET `id` = ?,`name` = ?,`path` = ? WHERE `id` = ?";

			case 9:
				return "UPDATE OR REPLACE `artist` SET `id` = ?,`name` = ?,`path` = ? WHERE `id` = ?";

			case 10:
				return "UPDATE OR REPLACE `genre` SET `id` = ?,`name` = ?,`path` = ? WHERE `id` = ?";

			case 11:
				return "UPDATE OR REPLACE `video` SET `mediaId` = ?,`title` = ?,`path` = ?,`size` = ?,`dateModified` = ?,`duration` = ?,`contentUri` = ?,`folder` = ?,`resolution` = ? WHERE `mediaId` = ?";

			default:
				return "UPDATE OR ABORT `recent_video` SET `mediaId` = ?,`lastPlayed` = ? WHERE `mediaId` = ?";

		}
	}
}
