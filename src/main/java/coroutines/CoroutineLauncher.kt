/*
 * Gathers static entry points that Java-style callers reach without Kotlin extension or
 * default-argument syntax. Two launch forms cast an untyped lambda object back to a suspend block.
 * The rest are a Koin lookup, theme-colour and tinted-drawable helpers, and a serializer lookup.
 * None of them keeps state; each call forwards to its library.
 */
package coroutines

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializerOrNull

/**
 * The short-named static helpers the callers import from several packages (coroutines, qd, async,
 * launcher, lookup, app.coroutines, app.concurrent, app.utils): kotlinx.coroutines' launch, Koin's
 * KoinJavaComponent.get, the fast-scroll popup's theme helpers and kotlinx.serialization's
 * serializer lookup.
 */
object CoroutineLauncher {

    /**
     * kotlinx.coroutines launch in its compiled form: [block] is a suspend lambda object
     * (Function2 of scope and continuation); a null [context] is the empty context. [defaults]
     * is the compiler's default-argument mask (the start mode is always the default one).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int = 0): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

    /**
     * Forwards to launch with the mask required; launch ignores it as well.
     */
    @JvmStatic
    fun launchJob(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int): Job =
        launch(scope, context, block, defaults)

    /** Koin's KoinJavaComponent.get: the instance the started Koin holds for [type]. */
    @JvmStatic
    fun <T : Any> get(type: Class<T>): T = KoinJavaComponent.get(type)

    /** The colour state list the theme attribute [attr] names, or null when it names none. */
    @JvmStatic
    fun getAttrColorStateList(attr: Int, context: Context): ColorStateList? {
        // Requests only the one attribute, so index 0 below is always that attribute.
        val a = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            // A resource id of 0 means the attribute holds an inline colour or nothing, so
            // getColorStateList(0) is used, which gives null when the attribute is undefined. A
            // resource reference goes through AppCompatResources so compat colour lists resolve.
            val resId = a.getResourceId(0, 0)
            return if (resId != 0) AppCompatResources.getColorStateList(context, resId) else a.getColorStateList(0)
        } finally {
            // Done in finally so the TypedArray is recycled even when the lookup throws.
            a.recycle()
        }
    }

    /** Drawable [resId] tinted with the colour of theme attribute [tintAttr]. */
    @JvmStatic
    fun getTintedDrawable(resId: Int, context: Context, tintAttr: Int): Drawable? {
        val drawable = AppCompatResources.getDrawable(context, resId) ?: return null
        // mutate first so tinting does not change other users of the same cached drawable state;
        // wrap lets DrawableCompat tint on older API levels.
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        // A null tint list, from an unresolved attribute, leaves the drawable untinted.
        DrawableCompat.setTintList(wrapped, getAttrColorStateList(tintAttr, context))
        return wrapped
    }

    /** kotlinx.serialization's serializer of [type], or null when it has none. */
    @JvmStatic
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun findSerializer(type: KClass<*>): KSerializer<*>? = type.serializerOrNull()
}
