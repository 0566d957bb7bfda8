package app.video

/** The all-videos tab under the name DialogActionHandler imports. */
typealias AllVideosFragment = ui.media.AllVideosFragment
