package app.media

/** The media model under the package the genre playlist tasks import it from. */
typealias Media = nt.test.musicplayerx.data.Media
