package videos

/** The all-videos tab under the name ScanCompletionListener imports. */
typealias AllVideosFragment = ui.media.AllVideosFragment
