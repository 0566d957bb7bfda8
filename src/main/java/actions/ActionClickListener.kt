/*
 * Re-exports app.support.ActionClickListener so imports from this package resolve to it.
 */
package actions

typealias ActionClickListener = app.support.ActionClickListener
