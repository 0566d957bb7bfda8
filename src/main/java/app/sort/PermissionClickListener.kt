/*
 * Handles clicks for two different buttons of a VideosFragment, chosen by type. Type 0 opens the
 * terms and conditions with the fragment's app context. Any other type requests the fragment's
 * permissions, but only on Android 14 or later and only when requireAppContext() is a
 * HomeActivity; otherwise the click does nothing.
 */
package app.sort

import app.media.AppUtils
import android.os.Build
import android.view.View
import app.permission.PermissionHelper
import nt.test.musicplayerx.ui.home.HomeActivity

class PermissionClickListener(private val fragment: VideosFragment, val type: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            when (type) {
                0 -> {
                    (fragment).apply {
                        AppUtils.openTermsAndConditions(requireAppContext())
                    }
                }
                else ->{
                    (fragment).apply {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && (requireAppContext()) is HomeActivity) {
                            (requireAppContext() as HomeActivity).apply {
                                PermissionHelper.requestPermissions(this, permissions, permissionRequestCode)
                            }
                        }
                    }
                }
            }
        }
    }
