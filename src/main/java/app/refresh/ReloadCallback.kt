/*
 * One-method contract for screen parts that reload their media on request.
 */
package app.refresh

/** A screen part that can load its media again (ActivityResultHandler for the songs tab). */
interface ReloadCallback {
    fun reloadMedia()
}
