package nt.test.musicplayerx.ui.home.fragments.audio.artist

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** Grid layout manager of the artists tab (two columns, as the songs tab grid). */
class `ArtistFragment$setLayoutManager$1`(context: Context) : GridLayoutManager(context, 2)
