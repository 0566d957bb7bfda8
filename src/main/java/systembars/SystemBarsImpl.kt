/*
 * Gives androidx WindowInsetsControllerCompat the package name its callers use.
 */
package systembars

typealias SystemBarsImpl = androidx.core.view.WindowInsetsControllerCompat
