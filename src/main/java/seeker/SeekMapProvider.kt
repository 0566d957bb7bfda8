/*
 * Contract for a seeker: an extractor asks it for the stream duration, for a SeekMap, and to begin
 * a seek.
 */
package seeker

import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.SeekMap

/** An extractor's seeker: reads the duration from the input, gives the seek map, starts a seek. */
interface SeekMapProvider {
    /**
     * Returns microseconds, as the Us suffix means in ExoPlayer.
     */
    fun getDurationUs(inputQueue: ExtractorInput): Long

    fun createSeekMap(): SeekMap

    fun startSeek(targetPosition: Long)
}
