/*
 * Loads one cover path into the details screen twice with Glide: a tiny 3x3 bitmap into one view,
 * and a rounded image with a placeholder icon into another.
 */
package app.ui.binders

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import imageloading.ImageModel
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.details.audio.DetailsActivity

suspend fun loadArtworkCoroutine(activity: DetailsActivity, coverPath: String) {
    with(activity) {
        // The same cover path feeds two separate requests, one for ivPlaceholder2 and one for
        // ivPlaceholder.
        Glide.with(activity)
            .asBitmap()
            .load(ImageModel(coverPath))
            .placeholder(ColorDrawable(Color.TRANSPARENT))
            .override(3, 3)
            .into(binding.ivPlaceholder2)

        // Unlike the first request, this one has no asBitmap call and uses a drawable placeholder,
        // and RoundedCorners(32) rounds its corners by 32 pixels.
        Glide.with(this)
            .load(ImageModel(coverPath))
            .placeholder(R.drawable.ic_placeholder_36x36)
            .apply(RequestOptions().transform(RoundedCorners(32)))
            .into(binding.ivPlaceholder)
    }
}
