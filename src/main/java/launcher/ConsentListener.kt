/*
 * A single-method interface, so a Kotlin or Java lambda can implement it.
 */
package launcher

/** Told when consent gathering has ended. */
fun interface ConsentListener {
    fun onConsentGathered()
}
