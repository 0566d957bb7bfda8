package startup

import launcher.ConsentListener
import nt.test.musicplayerx.ui.launcher.LauncherActivity

/** The launcher screen waiting for consent, with its listener. */
class ConsentCallback(val activity: LauncherActivity, val listener: ConsentListener)
