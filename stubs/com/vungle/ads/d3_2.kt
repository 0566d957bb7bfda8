// Stand-in for com.vungle.ads.d3_2, a shrunk Vungle/Liftoff SDK class (not served) whose impression
// callback CallbackAdapter forwards: it keeps the view the impression was reported for.
package com.vungle.ads

import android.view.View

class d3_2 {
    var impressionView: View? = null

    companion object {
        @JvmStatic
        fun a(target: d3_2, view: View?) {
            target.impressionView = view
        }
    }
}
