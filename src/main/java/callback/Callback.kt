package callback

import nt.test.musicplayerx.data.Media

// Result of MediaFileUtils.scanAudioFile: the resolved media, or null when the file has no path.
typealias Callback = (Media?) -> Unit
