/*
 * Bridges ExoPlayer's listener callbacks to short-named default methods. Each routed library
 * callback calls its short counterpart, which is empty unless an implementer overrides it.
 * Registering an implementer with the player is enough: the player calls the library methods, and
 * these bridges forward the calls.
 */
package c5;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

/**
 * ExoPlayer's Player.Listener under the short method names the app's listeners override
 * (artwork.PlayerListener, PlayerEventListener). The callbacks they give a body are routed from
 * the real ones: b = onEvents, g = onPlaybackStateChanged, t = onPlayerError,
 * J = onPlayerErrorChanged, y = onMediaItemTransition (reason first), A = onPlayWhenReadyChanged
 * (reason first). The other short names are only overridden with empty bodies and are not routed.
 */
public interface f2_2 extends Player.Listener {

    /**
     * Empty by default, so an implementer receives onEvents only by overriding b.
     */
    default void b(Player player, Player.Events events) {}

    /**
     * If an implementer overrides this library method itself, the bridge is replaced and b is no
     * longer reached.
     */
    @Override
    default void onEvents(Player player, Player.Events events) { b(player, events); }

    default void g(int playbackState) {}

    @Override
    default void onPlaybackStateChanged(int playbackState) { g(playbackState); }

    default void t(PlaybackException error) {}

    @Override
    default void onPlayerError(PlaybackException error) { t(error); }

    default void J(PlaybackException error) {}

    @Override
    default void onPlayerErrorChanged(PlaybackException error) { J(error); }

    /**
     * The reason comes first here, the reverse of onMediaItemTransition's order; mediaItem may be
     * null, since the library passes a nullable item.
     */
    default void y(int reason, MediaItem mediaItem) {}

    @Override
    default void onMediaItemTransition(MediaItem mediaItem, int reason) { y(reason, mediaItem); }

    /**
     * Here too the reason comes first and playWhenReady second.
     */
    default void A(int reason, boolean playWhenReady) {}

    @Override
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) { A(reason, playWhenReady); }

    // Overridden with empty bodies only.
    default void onSeekProcessed() {}

    /**
     * None of these names overrides a Player.Listener method, so a body given to one of them is
     * never called by the player.
     */
    default void C(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {}
    default void F(Tracks tracks) {}
    default void G(TrackSelectionParameters parameters) {}
    default void I() {}
    default void K(boolean value) {}
    default void a(int value) {}
    default void c(MediaMetadata mediaMetadata) {}
    default void f(PlaybackParameters playbackParameters) {}
    default void j(Metadata metadata) {}
    default void k(int volume, boolean muted) {}
    default void l(int value) {}
    default void m() {}
    default void n(Player.Commands commands) {}
    default void p(boolean value) {}
    default void r(com.google.android.exoplayer2.text.Cue cue) {}
    default void s(int width, int height) {}
    default void v(DeviceInfo deviceInfo) {}
    default void x(AudioAttributes audioAttributes) {}
    default void z(boolean value) {}
}
