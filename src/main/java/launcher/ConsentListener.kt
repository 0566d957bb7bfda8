package launcher

/**
 * Told by ConsentManager.gatherConsent when the consent step is over (gathered or not needed).
 */
interface ConsentListener {
    fun onConsentGathered()
}
