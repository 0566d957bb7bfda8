// Stand-in for com.vungle.ads.internal.platform.b_2, the shrunk Vungle/Liftoff platform class (SDK not
// served) that receives the app-set id: it keeps the id.
package com.vungle.ads.internal.platform

import com.google.android.gms.appset.AppSetIdInfo

class b_2 {
    var appSetId: String? = null

    companion object {
        @JvmStatic
        fun a(target: b_2, info: AppSetIdInfo) {
            target.appSetId = info.id
        }
    }
}
