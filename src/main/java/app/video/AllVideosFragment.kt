package app.video

// The all-videos tab under the package DialogActionHandler imports it from.
typealias AllVideosFragment = ui.media.AllVideosFragment
