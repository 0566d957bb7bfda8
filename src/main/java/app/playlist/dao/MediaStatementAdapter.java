/*
 * Supplies fixed SQL for Room shared statements that delete songs, playlist links, albums,
 * artists, genres, queue rows, videos or recent videos, or toggle a folder's hidden flag. Room's
 * SharedSQLiteStatement compiles the text once and reuses it between acquire and release. Each
 * statement binds at most one parameter.
 */
package app.playlist.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MediaStatementAdapter extends SharedSQLiteStatement
{
	// Selects which fixed statement this query runs.
	public final int kind;


	public MediaStatementAdapter(RoomDatabase appDatabase, int type)
	{
		super(appDatabase);
		this.kind = type;
	}

	@Override
	public String createQuery()
	{
		switch (kind)
		{
			case 0:
				return "DELETE FROM song WHERE mediaId = ?";

			case 1:
				return "DELETE FROM song";

			case 2:
				return "DELETE FROM song WHERE albumId = ?";

			case 3:
				return "DELETE FROM song WHERE artistId = ?";

			case 4:
				return "DELETE FROM song WHERE genreId = ?";

			case 5:
				return "DELETE FROM playlist_and_songs WHERE playlistId = ?";

			case 6:
				// The subquery reads the song table, so these link deletions only find rows while
				// the matching songs still exist; they must run before the song deletes of kinds 2
				// to 4.
				return "DELETE FROM playlist_and_songs WHERE mediaId IN (SELECT mediaId FROM song WHERE albumId = ?)";

			case 7:
				return "DELETE FROM playlist_and_songs WHERE mediaId IN (SELECT mediaId FROM song WHERE artistId = ?)";

			case 8:
				return "DELETE FROM playlist_and_songs WHERE mediaId IN (SELECT mediaId FROM song WHERE genreId = ?)";

			case 9:
				return "DELETE FROM playlist_and_songs WHERE mediaId = ?";

			case 10:
				return "DELETE FROM playlist_and_songs";

			case 11:
				// SQLite has no boolean type, so hidden is written as 1 and unhidden as 0, the
				// same values the folder insert binds.
				return "UPDATE folder SET isHidden = 1 WHERE id = ?";

			case 12:
				return "UPDATE folder SET isHidden = 0 WHERE id = ?";

			case 13:
				return "DELETE FROM album WHERE id = ?";

			case 14:
				return "DELETE FROM artist WHERE id = ?";

			case 15:
				return "DELETE FROM genre WHERE id = ?";

			case 16:
				return "DELETE FROM queue WHERE queueId = ?";

			case 17:
				return "DELETE FROM queue";

			case 18:
				return "DELETE FROM video WHERE mediaId = ?";

			// Kind 19, and any value without its own case, deletes one recent video.
			default:
				return "DELETE FROM recent_video WHERE mediaId = ?";

		}
	}
}
