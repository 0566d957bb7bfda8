package player

import com.google.android.exoplayer2.ExoPlayer

/** The player [builder] builds (ExoPlayer.Builder.build, which marks the builder used). */
fun PlayerImpl(builder: ExoPlayer.Builder): ExoPlayer = builder.build()
