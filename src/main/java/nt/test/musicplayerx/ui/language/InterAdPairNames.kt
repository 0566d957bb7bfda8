package nt.test.musicplayerx.ui.language

import nt.test.musicplayerx.utils.adsManager.InterAdPair

/** The loaded check under the property form this screen reads. */
val InterAdPair.isLoaded: Boolean get() = isLoaded()
