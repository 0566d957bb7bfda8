/*
 * Adapts TimelineQueueNavigator so a subclass only supplies b, which builds the media session
 * queue entry for a timeline window.
 */
package h5;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;

/** ExoPlayer's TimelineQueueNavigator under the short name its subclass uses: b = getMediaDescription. */
public abstract class f_2 extends TimelineQueueNavigator {
    public f_2(MediaSessionCompat mediaSession) {
        super(mediaSession);
    }

    public abstract MediaDescriptionCompat b(Player player, int windowIndex);

    @Override
    public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
        // Every description the navigator needs is delegated to b, with the same player and window
        // index.
        return b(player, windowIndex);
    }
}
