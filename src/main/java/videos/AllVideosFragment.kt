package videos

// The all-videos tab under the package ScanCompletionListener imports it from.
typealias AllVideosFragment = ui.media.AllVideosFragment
