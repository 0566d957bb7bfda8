/*
 * Fills in, for Robolectric tests, the media plumbing that calls need in order to travel between
 * components. A scanner shadow reports the media store row of each scanned path. Controller
 * shadows pass transport calls and custom commands to one static session callback, and the session
 * shadow passes state and metadata back to a static list of controllers. The session field must be
 * set, for example from sessionOf, before a shadowed controller is used, and controller calls are
 * posted to the main looper, so they run only when it is idled.
 */
package nt.test.musicplayerx.host;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.provider.MediaStore;
import android.support.v4.media.session.MediaSessionCompat;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import nt.test.musicplayerx.service.MediaPlayerService;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The host's parts that Robolectric leaves out, for tests that go through them. */
public class HostShadows {
    /** The session callback that the controllers' calls reach (the service's, see [sessionOf]). */
    public static MediaSessionCompat.Callback session;

    /** The callback MediaSessionConnector registered on the service's session. */
    public static MediaSessionCompat.Callback sessionOf(MediaPlayerService service) throws Exception {
        // Reads the compat session's private implementation, then calls its getCallback by
        // reflection, returning whatever callback is set on the service's session.
        java.lang.reflect.Field field = MediaSessionCompat.class.getDeclaredField("mImpl");
        field.setAccessible(true);
        Object impl = field.get(service.playerSession);
        java.lang.reflect.Method getter = impl.getClass().getMethod("getCallback");
        getter.setAccessible(true);
        return (MediaSessionCompat.Callback) getter.invoke(impl);
    }

    /** The session hears its controllers on its own (main) thread. */
    static void onSession(Runnable call) {
        // Posting defers the call until the main looper is idled, so callers see its effect only
        // after an idle.
        new Handler(Looper.getMainLooper()).post(call);
    }

    /**
     * The media scanner: a scanned path reports the uri of its row in the media store stand-in,
     * as Android does, later (about 300 ms) and on the scanner's own thread.
     */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // A new thread sleeps 300 ms of real time before reporting; an interrupt ends it with
            // no callback at all.
            new Thread(() -> {
                try { Thread.sleep(300); } catch (InterruptedException e) { return; }
                // Each path gets its own callback, in order; a null listener hears nothing.
                for (String path : paths) if (callback != null) callback.onScanCompleted(path, uriOf(context, path));
            }, "scanner").start();
        }

        static Uri uriOf(Context context, String path) {
            // Audio table first, then video; the first row whose data column equals the path wins.
            // A path stored as audio row 7 gives the audio uri with 7 appended.
            for (Uri table : new Uri[] {MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
                try (Cursor c = context.getContentResolver().query(table, new String[] {"_id"}, "_data = ?", new String[] {path}, null)) {
                    if (c != null && c.moveToFirst()) return ContentUris.withAppendedId(table, c.getLong(0));
                }
            }
            // A path found in neither table reports a null uri.
            return null;
        }
    }

    /** A controller's transport controls reach the session callback (Robolectric carries no call to a session). */
    @Implements(MediaController.TransportControls.class)
    public static class Controls {
        /**
         * Each transport call is posted to the main thread and calls the matching method of the
         * static session callback.
         */
        @Implementation protected void play() { onSession(() -> session.onPlay()); }
        @Implementation protected void pause() { onSession(() -> session.onPause()); }
        @Implementation protected void stop() { onSession(() -> session.onStop()); }
        @Implementation protected void skipToNext() { onSession(() -> session.onSkipToNext()); }
        @Implementation protected void skipToPrevious() { onSession(() -> session.onSkipToPrevious()); }
        @Implementation protected void seekTo(long position) { onSession(() -> session.onSeekTo(position)); }
        @Implementation protected void playFromMediaId(String mediaId, Bundle extras) {
            // Null extras become an empty bundle before reaching the callback.
            onSession(() -> session.onPlayFromMediaId(mediaId, extras == null ? new Bundle() : extras));
        }
    }

    /** A controller's custom commands reach the session callback. */
    @Implements(MediaController.class)
    public static class Commands extends ShadowMediaController {
        /**
         * Only sendCommand is replaced; other controller methods keep ShadowMediaController's
         * behaviour.
         */
        @Implementation protected void sendCommand(String command, Bundle args, ResultReceiver cb) {
            onSession(() -> session.onCommand(command, args, cb));
        }
    }

    /** The session's playback state and metadata reach the controllers made on its token. */
    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        /**
         * Static and shared by every session shadow; tests fill it, and it outlives a test unless
         * cleared.
         */
        public static final List<MediaController> controllers = new ArrayList<>();

        @Implementation protected void setPlaybackState(PlaybackState state) {
            // Delivered at once on the calling thread to each listed controller in list order,
            // unlike controller calls, which are posted.
            for (MediaController c : controllers) shadowOf(c).executeOnPlaybackStateChanged(state);
        }

        @Implementation protected void setMetadata(MediaMetadata metadata) {
            for (MediaController c : controllers) shadowOf(c).executeOnMetadataChanged(metadata);
        }
    }
}
