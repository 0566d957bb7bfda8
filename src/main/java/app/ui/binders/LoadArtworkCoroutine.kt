package app.ui.binders

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.bumptech.glide.Glide
import imageloading.ImageModel
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.details.audio.DetailsActivity

suspend fun loadArtworkCoroutine(activity: DetailsActivity, coverPath: String) {
    with(activity) {
        // The same cover path feeds two separate requests, one for placeholderIcon2 and one for
        // placeholderIcon.
        Glide.with(activity)
            .j()
            .H(ImageModel(coverPath))
            .p(ColorDrawable(Color.TRANSPARENT))
            .n(3, 3)
            .E(binding.placeholderIcon2)

        Glide.with(this)
            .o(ImageModel(coverPath))
            .o(R.drawable.ic_placeholder_36x36)
            .B_2(
                d4.g_2()
                    .w(y3.w_2(32), true)
            )
            .E(binding.placeholderIcon)
    }
}
