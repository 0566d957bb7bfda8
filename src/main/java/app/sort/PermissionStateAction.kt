/*
 * Runs as a Boolean callback after a permission result for a VideosFragment; invoke only forwards
 * to updatePermissionLayout. For type 0, a granted result shows or hides the two permission
 * layouts according to the fragment's permissionState() string. For other types, a granted result
 * launches PermissionStateCoroutine on the IO dispatcher. Both branches end by updating a
 * view-model field.
 */
package app.sort

import app.media.AppUtils
import app.concurrent.Dispatchers
import app.coroutines.CoroutineLauncher

class PermissionStateAction(private val fragment: VideosFragment, private val type: Int) : (Boolean) -> Unit {
        override fun invoke(b: Boolean) {
            updatePermissionLayout(b)
            return
        }

        fun updatePermissionLayout(permissionGranted: Boolean) {
            when (type) {
                0 -> {
                    (fragment).apply {
                        if (permissionGranted) {
                            // "limited" shows only the manage-permission layout, and "all" hides
                            // both layouts. A state matching no branch changes no visibility.
                            when (permissionState()) {
                                "" -> {
                                    AppUtils.apply { show( binding.noAccessAndroid14) }
                                    AppUtils.apply { hide( binding.managePermissionLayout) }
                                }
                                "limited" -> {
                                    AppUtils.apply { show( binding.managePermissionLayout) }
                                    AppUtils.apply { hide( binding.noAccessAndroid14) }
                                }
                                "all" -> {
                                    AppUtils.apply { hide( binding.managePermissionLayout) }
                                    AppUtils.apply { hide( binding.noAccessAndroid14) }
                                }
                            }
                        }

                        // This runs even when permission was not granted, so the
                        // permissionStateChanged update happens after every call.
                        getViewModel().permissionStateChanged.i(false)
                    }
                }
                else -> {
                    (fragment).apply {
                        if (permissionGranted) {
                           CoroutineLauncher.launch(com.bumptech.glide.c_2.F(fragment), Dispatchers.IO, PermissionStateCoroutine(fragment, null), 2)
                        }
                        // Like the type 0 branch, this update runs whether or not the coroutine
                        // was launched.
                        getViewModel().mediaAccessChanged.i(false)
                    }
                }

            }
        }
    }
