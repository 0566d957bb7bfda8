// Stand-in for the IAB Open Measurement SDK's ad session (the SDK ships inside ad SDKs,
// not served): the view it measures.
package session

import android.view.View
import java.lang.ref.WeakReference

open class AdSession(view: View?) {
    val viewRef: WeakReference<View?> = WeakReference(view)
}
