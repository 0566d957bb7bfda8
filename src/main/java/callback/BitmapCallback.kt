package callback

/**
 * ExoPlayer's PlayerNotificationManager.BitmapCallback as the artwork continuations hold it: the
 * notification that asked for the artwork (owner, an artwork.ObserverCallback) and the tag of that
 * request, which the notification's handler gets back with the bitmap (message 1).
 */
class BitmapCallback(val owner: Any, val tag: Int)
