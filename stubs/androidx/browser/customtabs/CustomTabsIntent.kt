// Stand-in for androidx.browser.customtabs.CustomTabsIntent (androidx.browser is not served): only the
// members AppUtils calls; the page opens with a plain ACTION_VIEW intent.
package androidx.browser.customtabs

import android.content.Context
import android.content.Intent
import android.net.Uri

class CustomTabsIntent private constructor(val intent: Intent) {
    fun launchUrl(context: Context, url: Uri) {
        intent.data = url
        context.startActivity(intent)
    }

    class Builder {
        private val intent = Intent(Intent.ACTION_VIEW)

        fun setToolbarColor(color: Int): Builder {
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color)
            return this
        }

        /**
         * Adds no session extra; the library's build always puts one on its intent.
         */
        fun build(): CustomTabsIntent = CustomTabsIntent(intent)
    }
}
