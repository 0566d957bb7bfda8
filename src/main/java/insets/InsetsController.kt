/*
 * Names AndroidX's compat controller for showing, hiding and styling system bars.
 */
package insets

typealias InsetsController = androidx.core.view.WindowInsetsControllerCompat
