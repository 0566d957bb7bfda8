/*
 * Makes app.support.ActionClickListener reachable under the ra package name.
 */
package ra

typealias ActionClickListener = app.support.ActionClickListener
