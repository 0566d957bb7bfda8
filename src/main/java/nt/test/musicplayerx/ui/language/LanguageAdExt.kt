package nt.test.musicplayerx.ui.language

import nt.test.musicplayerx.utils.adsManager.InterAdPair

/** LanguageActivity reads the loaded state as a property; InterAdPair offers it as isLoaded(). */
internal val InterAdPair.isLoaded: Boolean get() = isLoaded()
