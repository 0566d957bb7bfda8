package startup

/** The Remote Config fetch listener of MusicPlayerApp is the plain task callback. */
typealias RemoteConfigListener = app.startup.TaskCallback<Boolean>
