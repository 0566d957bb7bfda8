// Stand-in for com.vungle.ads.internal.u0_2, the shrunk Vungle/Liftoff impression listener (SDK not served).
package com.vungle.ads.internal

interface u0_2 {
    fun onImpression(view: android.view.View?)
}
