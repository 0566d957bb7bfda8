// Stand-in for the IAB Open Measurement SDK's ad session (second copy; the SDK ships inside ad SDKs,
// not served): the view it measures.
package sessionalt

import android.view.View
import java.lang.ref.WeakReference

open class AltAdSession(view: View?) {
    val viewRef: WeakReference<View?> = WeakReference(view)
}
