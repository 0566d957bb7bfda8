package android.support.v4.media.session

/**
 * The media session under the short name QueueChangeListener/ArtworkHolder use. (VideoPlayerViewModel.sessionToken is a
 * MediaControllerCompat built from the session token, not a session.)
 */
typealias t_2 = MediaSessionCompat
