package base

import android.app.Application

/**
 * Base class of the app's Application; MusicPlayerApp does its start-up in onCreate.
 */
open class BaseApplication : Application()
