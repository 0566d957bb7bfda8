package dvb

/** ExoPlayer's DVB application information table decoder. */
typealias DvbAitDecoder = com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder
