package app.utils

/** The one launcher/helper object; this package name is one of the import forms its callers use. */
typealias CoroutineLauncher = coroutines.CoroutineLauncher
