/*
 * A single-method interface; each implementing page decides what reloading means.
 */
package app.common

/** A tab page the videos pager can ask to load its list again. */
interface Reloadable {
    fun reload()
}
