// Stand-in for com.google.android.gms.ads.nativead.MediaView (Google Mobile Ads SDK, not served): the
// ad media slot of the native-ad layouts; shows nothing.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
