package holder

import app.home.callbacks.RootPagerAdapter
import nt.test.musicplayerx.ui.home.HomeActivity

/**
 * What app.ui.tabs.HomeTabBinder titles the home tabs from: the activity (for the strings) and the
 * pager's adapter (its rootList gives each tab's title).
 */
class HomeTabHolder(val activity: HomeActivity, val adapter: RootPagerAdapter)
