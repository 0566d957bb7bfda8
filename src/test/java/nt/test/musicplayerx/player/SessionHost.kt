/*
 * Replaces Robolectric's media session plumbing so that a MediaController and a MediaSession in
 * one process talk to each other. createSession builds two dynamic proxies over one Binder. The
 * ISessionController proxy records registered callbacks and turns each controller call into the
 * matching call on the session's callback stub. The ISession proxy fans metadata, state, extras
 * and events out to those callbacks and returns the controller when asked. SessionHostController
 * sends controller callbacks down the framework path that reaches these proxies, and
 * SessionHostSession keeps the queue that getQueue reads.
 */
package nt.test.musicplayerx.player

import android.content.pm.ParceledListSlice
import android.media.session.ISession
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaSession
import android.media.session.MediaController
import android.os.Handler
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import android.media.session.ISessionController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaSessionManager
import org.robolectric.util.ReflectionHelpers

/**
 * The host's media session service for tests. Robolectric's session manager hands out sessions and
 * controllers that drop every call, so a MediaController's transport controls and commands never
 * reach the session and the session's metadata and state never reach the controllers. This one
 * carries each controller call (play, pause, next, previous, seekTo, sendCommand, playFromMediaId,
 * ...) to the session's callback, and the session's metadata, playback state, extras and events to
 * the registered controller callbacks, as the system's session service does.
 */
@Implements(MediaSessionManager::class)
class SessionHost : ShadowMediaSessionManager() {
    @Implementation
    protected fun createSession(callback: MediaSession.CallbackStub, tag: String, info: Bundle?): ISession {
        // Shared by both proxies, so asBinder on either of them returns this same binder.
        val binder = Binder()
        // Holds the callbacks registered on the controller, each taken from the second argument of
        // registerCallback. The session proxy reads this list through the shared closure.
        val listeners = mutableListOf<Any>()
        val controller = proxy(ISessionController::class.java, binder) { method, a ->
            if (method.name == "registerCallback") listeners.add(a[1]!!)
            // Returns null, not an empty slice, when no queue was set or the session is gone.
            if (method.name == "getQueue") return@proxy ParceledListSlice(sessionOf(callback)?.items ?: return@proxy null)
            // controller call x(package, args...) -> session callback onX(package, pid, uid, args...)
            // (custom actions carry the compat controls' repeat and shuffle modes)
            val name = mapOf("sendCommand" to "onCommand", "sendCustomAction" to "onCustomAction")[method.name]
                ?: ("on" + method.name.replaceFirstChar(Char::uppercase))
            // Matched by name and by argument count, since the callback takes pid and uid as well:
            // play(package) with one argument looks for onPlay with three.
            val target = find(name, a.size + 2, callback)
            // Controller calls with no matching callback method are dropped without notice.
            target?.invoke(callback, a[0], Process.myPid(), Process.myUid(), *a.drop(1).toTypedArray())
            // Every controller call except getQueue returns a zero-like default, so the
            // controller's other getters report nothing.
            default(method.returnType)
        }
        return proxy(ISession::class.java, binder) { method, a ->
            val event = mapOf("setMetadata" to "onMetadataChanged", "setPlaybackState" to "onPlaybackStateChanged",
                "setExtras" to "onExtrasChanged", "sendEvent" to "onEvent")[method.name]
            // Iterates a copy, so a callback registered during delivery does not disturb the loop.
            for (listener in listeners.toList()) {
                // Looks the method up by name alone and takes the first public one found on the
                // callback object.
                val target = event?.let { name -> listener.javaClass.methods.firstOrNull { it.name == name } }
                // Passes only as many of the session call's arguments as the target method takes.
                target?.invoke(listener, *a.take(target.parameterCount).toTypedArray())
            }
            // Setters both notify the callbacks and return a default; only getController returns
            // the shared controller.
            if (method.name == "getController") controller else default(method.returnType)
        }
    }

    /**
     * Follows the stub's weak reference to its MediaSession; the result is null once that session
     * has been collected.
     */
    private fun sessionOf(callback: MediaSession.CallbackStub): SessionHostSession? =
        ReflectionHelpers.getField<java.lang.ref.WeakReference<MediaSession>>(callback, "mMediaSession").get()
            ?.let { Shadow.extract<SessionHostSession>(it) }

    private fun find(name: String, count: Int, on: Any): Method? =
        on.javaClass.methods.firstOrNull { it.name == name && it.parameterCount == count }

    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, binder: IBinder, handle: (Method, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { self, method, args ->
            val a = args ?: emptyArray()
            // Object methods are answered here, so the proxies compare and hash by identity and
            // print readably without reaching handle.
            when (method.name) {
                "asBinder" -> binder
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === a[0]
                "toString" -> type.simpleName + "@" + tagOf(self)
                else -> handle(method, a)
            }
        } as T

    private fun tagOf(o: Any) = Integer.toHexString(System.identityHashCode(o))

    /**
     * A proxy returning null for a primitive return type would fail on unboxing, so primitives get
     * zero or false. Interfaces get a deep proxy, and other types get null.
     */
    private fun default(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Float.TYPE -> 0f
        IBinder::class.java -> Binder()
        else -> if (type.isInterface) ReflectionHelpers.createDeepProxy(type) else null
    }
}

/**
 * Robolectric's controller keeps its callbacks to itself; this one also registers them as the
 * framework does, so that they reach the host above and hear the session.
 */
@Implements(MediaController::class)
class SessionHostController : ShadowMediaController() {
    @RealObject
    private lateinit var real: MediaController

    @Implementation
    override fun registerCallback(callback: MediaController.Callback, handler: Handler?) {
        // super keeps Robolectric's own record of the callback.
        super.registerCallback(callback, handler)
        // The direct call runs the framework's registerCallback, which passes the callback on to
        // the controller proxy above.
        reflector(Framework::class.java, real).registerCallback(callback, handler)
    }

    @ForType(MediaController::class)
    private interface Framework {
        @Direct
        fun registerCallback(callback: MediaController.Callback, handler: Handler?)
    }
}

/** The session's queue, kept for its controllers as the system keeps it. */
@Implements(MediaSession::class)
class SessionHostSession : ShadowMediaSession() {
    /**
     * Stays null until the session sets a queue; each setQueue replaces the whole list.
     */
    var items: List<MediaSession.QueueItem>? = null

    @Implementation
    protected fun setQueue(queue: List<MediaSession.QueueItem>?) {
        items = queue
    }
}
