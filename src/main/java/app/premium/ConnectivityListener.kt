/*
 * Holds the premium activity for the connectivity callback; PremiumTarget names the same class.
 */
package app.premium

import nt.test.musicplayerx.ui.premium.PremiumActivity

/** Target of the premium screen's connectivity receiver: billing is checked again on a change. */
class ConnectivityListener(val activity: PremiumActivity)

typealias PremiumTarget = ConnectivityListener
