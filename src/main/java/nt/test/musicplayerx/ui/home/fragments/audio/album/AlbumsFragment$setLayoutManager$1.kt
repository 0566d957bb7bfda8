package nt.test.musicplayerx.ui.home.fragments.audio.album

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** Grid layout manager of the albums tab (two columns, as the songs tab grid). */
class `AlbumsFragment$setLayoutManager$1`(context: Context) : GridLayoutManager(context, 2)
