/*
 * Defines SinkErrorTask, a Runnable that reports a held exception as an audio sink error to a
 * dispatcher's listener, and names ExoPlayer's audio renderer.
 */
package audio

import com.google.android.exoplayer2.audio.AudioRendererEventListener

/** ExoPlayer's audio renderer (TypedHolder kind 8 is its audio sink listener). */
typealias AudioRenderer = com.google.android.exoplayer2.audio.MediaCodecAudioRenderer

/**
 * The task AudioRendererEventListener.EventDispatcher posts for an audio sink error: it hands the
 * error to the dispatcher's listener.
 */
class SinkErrorTask(
    private val dispatcher: AudioRendererEventListener.EventDispatcher,
    private val exception: Exception,
    private val kind: Int
) : Runnable {
    override fun run() {
        // The field is looked up by reflection on each run; getDeclaredField also finds non-public
        // fields, which the next line opens so that get can read them.
        val field = AudioRendererEventListener.EventDispatcher::class.java.getDeclaredField("listener")
        field.isAccessible = true
        (field.get(dispatcher) as AudioRendererEventListener).onAudioSinkError(exception)
    }
}
