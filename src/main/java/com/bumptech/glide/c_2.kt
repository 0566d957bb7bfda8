/*
 * The companion object of the abstract class c_2 gathers unrelated static helpers for several app
 * layers. These cover okio stream wrappers, MediaStore collection URIs, Gson generic type
 * resolution, XML and TypedArray attribute reads, OpenGL checks, Koin scope and ViewModel lookup,
 * theme lists and drawables, Glide image binding, cursor reads and launching the video player.
 * Many helpers read or write one shared SharedPreferences file named after the package with a
 * "_preferences" suffix, so a value stored by one helper is read by another; for example,
 * "isPremium" is written by C0 and read by d0. The instance side declares abstract list, crop and
 * font callbacks, and two concrete methods relay font results onto the main thread.
 */
package com.bumptech.glide

import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.database.Cursor
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.setViewTreeOnBackPressedDispatcherOwner
import androidx.constraintlayout.core.LinearSystem
import androidx.constraintlayout.core.widgets.Chain
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.content.res.TypedArrayUtils
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.exoplayer2.util.GlUtil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.internal.`$Gson$Preconditions`
import com.google.gson.internal.`$Gson$Types`
import imageloading.ImageModel
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.net.Socket
import java.nio.FloatBuffer
import java.util.Locale
import java.util.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer
import okio.sink
import okio.source
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.base.emptyMedia
import queue2.QueueEntry
import uistate.UiState

/**
 * Subclasses supply the abstract callbacks; the static helpers need no instance.
 */
abstract class c_2 {

  constructor()

  constructor(value: Int)

  companion object {

    // One shared zero-length array, so callers need not allocate a new empty array each time.
    @JvmField
    val EMPTY_TYPES: Array<Type> = arrayOf()

    // Plain identity markers (kotlinx.coroutines keeps its own Symbol objects internal).
    @JvmField
    val UNDEFINED_STATE: Any = Any()

    @JvmField
    val d: Any = Any() // REUSABLE_CLAIMED_STATE

    // Wraps a raw okio Source in a buffer so reads can be done in bulk.
    @JvmStatic
    fun createSource(source: Source): BufferedSource = source.buffer()

    @JvmStatic
    fun createSocketSink(source: Sink): BufferedSink = source.buffer()

    // The false flag truncates any existing file. A missing parent directory surfaces as
    // FileNotFoundException.
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun fileSinkOverwrite(file: File): Sink = file.sink(false)

    // The true flag keeps the existing contents and writes after them.
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun fileSinkAppend(file: File): Sink = file.sink(true)

    @JvmStatic
    fun streamSource(stream: InputStream): Source = stream.source()
    // Returns the audio collection URI for the device's API level.
    @JvmStatic
    fun x(): Uri {

      // From Android Q the primary external volume is named explicitly; older releases only have
      // the single external collection constant.
      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Audio.Media.getContentUri("external_primary")
      } else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

    }

    // Same volume choice as x(), applied to the video collection.
    @JvmStatic
    fun W(): Uri {

      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Video.Media.getContentUri("external_primary")
      } else MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    }

    // Asserts a GL-side condition. A false flag throws GlException, and a null message becomes the
    // text "null" through toString().
    @JvmStatic
    @Throws(GlUtil.GlException::class)
    fun checkCondition(message: String?, message2: Boolean) {
      if (!message2) {
        throw GlUtil.GlException(message.toString())
      }
    }

    @JvmStatic
    @Throws(GlUtil.GlException::class)
    fun checkGlError() = GlUtil.checkGlError()
    // Bounds value to [min, max]; for example clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives
    // 0.
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int {
      // The lower bound is tested first, so when min > max the result is min for small values and
      // max otherwise.
      if (value < min) {
        return min
      }

      return if (value > max) {
        max
      } else value
    }

    @JvmStatic
    @Throws(GlUtil.GlException::class)
    fun setupTexture(target: Int, texture: Int) = GlUtil.bindTexture(target, texture)

    // The message is emitted only if the named logger has FINE enabled.
    @JvmStatic
    fun logFine(
      taskName: String,
      queueName: String,
      message: String?
    ) {

      // Logs under the okhttp TaskRunner logger name, so its level settings apply to this output.
      val logger = Logger.getLogger("okhttp3.internal.concurrent.TaskRunner")

      logger.fine(
        queueName + " " + String.format(
          "",
          message
        ) + ": " + taskName
      )
    }
    // Hides the player bar while nothing real is playing or the UI state asks for it hidden.
    @JvmStatic
    fun D0(
      layout: ConstraintLayout,
      currentMedia: Media?
    ) {
      // The empty-media sentinel and a null media are different cases: null does not equal
      // emptyMedia, so null leaves the bar visible unless hidePlayerBar is set.
      layout.visibility =
        if (currentMedia == emptyMedia || UiState.hidePlayerBar) View.GONE else View.VISIBLE
    }
    @JvmStatic
    fun typeName(type: Type): String = `$Gson$Types`.typeToString(type)
    // Finds how rawType (whose parameterized form is context) extends or implements toResolve, and
    // returns that parameterized supertype. For example, with ArrayList<String> and List it
    // returns List<E> as declared on ArrayList.
    @JvmStatic
    fun getGenericSupertype(

      context: Type,

      rawType: Class<*>,

      toResolve: Class<*>
    ): Type {

      // Base case: the class being asked for is the starting class itself.
      if (toResolve == rawType) {
        return context
      }

      // Interfaces are searched first, and only when the target is an interface, because a class
      // can reach an interface only through implemented interfaces or superclasses.
      if (toResolve.isInterface) {

        val rawInterfaces = rawType.interfaces

        for (i in rawInterfaces.indices) {

          // A direct match returns the generic form at the same index, since getInterfaces and
          // getGenericInterfaces list the interfaces in the same order.
          if (rawInterfaces[i] == toResolve) {
            return rawType.genericInterfaces[i]
          }

          // An indirect match recurses from that interface with its generic form as the new
          // context.
          if (toResolve.isAssignableFrom(rawInterfaces[i])) {
            return getGenericSupertype(
              rawType.genericInterfaces[i],
              rawInterfaces[i],
              toResolve
            )
          }
        }
      }

      // An interface's superclass is null, so the superclass walk runs only for classes.
      if (!rawType.isInterface) {

        var currentType: Class<*> = rawType

        // Walks up one superclass at a time and stops before Object, whose superclass would be
        // null.
        while (currentType != Any::class.java) {

          val rawSupertype: Class<*> = currentType.superclass

          if (rawSupertype == toResolve) {
            return currentType.genericSuperclass
          }

          // The target sits higher up the superclass chain, so the walk restarts from this
          // supertype with its generic form as the context.
          if (toResolve.isAssignableFrom(rawSupertype)) {
            return getGenericSupertype(
              currentType.genericSuperclass,
              rawSupertype,
              toResolve
            )
          }

          currentType = rawSupertype
        }
      }

      // Nothing matched, so the raw target class is returned with no type arguments.
      return toResolve
    }

    // Delegates to Gson's resolver. The visited map is taken for signature compatibility.
    @JvmStatic
    fun resolveTypeVariable(

      context: Type,

      rawType: Class<*>,

      toResolve: Type?,

      visitedTypeVariables: HashMap<TypeVariable<*>, Type?>
    ): Type? = `$Gson$Types`.resolve(context, rawType, toResolve)
    // Returns toResolve as seen from context, with type variables replaced where context binds
    // them. For example, context ArrayList<String> with rawType ArrayList and toResolve Collection
    // gives Collection<String>.
    @JvmStatic
    fun resolveType(
      context: Type,

      rawType: Class<*>,

      toResolve: Class<*>
    ): Type? {

      var resolveType = context

      // A wildcard such as "? extends Foo" is resolved through its first upper bound.
      if (resolveType is WildcardType) {
        resolveType = resolveType.upperBounds[0]
      }

      // Throws IllegalArgumentException if rawType is not a subtype of toResolve, since no
      // supertype path would exist.
      `$Gson$Preconditions`.checkArgument(toResolve.isAssignableFrom(rawType))

      // First find the generic supertype, then substitute the variables bound in the context.
      val genericSupertype = getGenericSupertype(resolveType, rawType, toResolve)

      return resolveTypeVariable(
        resolveType,
        rawType,
        genericSupertype,
        HashMap<TypeVariable<*>, Type?>()
      )
    }
    @JvmStatic
    fun typesEqual(context: Type?, toCheck: Type?): Boolean = `$Gson$Types`.equals(context, toCheck)
    // Rejects primitive Class objects such as int.class with IllegalArgumentException. Any
    // non-Class Type passes.
    @JvmStatic
    fun checkNotPrimitive(type: Type) {

      `$Gson$Preconditions`.checkArgument(
        (type !is Class<*>
          || !type.isPrimitive)
      )

    }
    @JvmStatic
    fun canonicalizeType(type: Type): Type = `$Gson$Types`.canonicalize(type)

    @JvmStatic
    fun getRawType2(type: Type?): Class<*> = `$Gson$Types`.getRawType(type)

    // Reads a named string attribute through AndroidX, which falls back to defaultValueResId when
    // the parser lacks the attribute.
    @JvmStatic
    fun getStringAttr(

      array: TypedArray,

      parser: XmlResourceParser,

      name: String,

      defaultValueResId: Int
    ): String? = TypedArrayUtils.getNamedString(array, parser, name, defaultValueResId)
    // Returns the value at index, or the value at fallbackIndex when the first is absent.
    @JvmStatic
    fun getStringOrFallback(array: TypedArray, index: Int, fallbackIndex: Int): String? {

      val string = array.getString(index)

      return string ?: array.getString(fallbackIndex)
    }

    @JvmStatic
    fun loadComplexColor(

      array: TypedArray,

      parser: XmlPullParser,

      theme: Resources.Theme?,

      name: String,

      defaultValueResId: Int
    ): ComplexColorCompat =
      TypedArrayUtils.getNamedComplexColor(array, parser, theme, name, defaultValueResId, 0)
    // Checks only the android: namespace, so an app-namespace attribute with the same name is
    // reported as absent.
    @JvmStatic
    fun hasAttribute(
      parser: XmlPullParser,

      name: String
    ): Boolean {

      return parser.getAttributeValue(
        "http://schemas.android.com/apk/res/android",
        name
      ) != null
    }

    // The parser decides presence, and the TypedArray is then read at the index passed as
    // defaultValueResId. If the attribute is missing, defaultValue is returned without touching
    // the array.
    @JvmStatic
    fun getIntAttr(

      array: TypedArray,

      parser: XmlPullParser,

      name: String,

      defaultValueResId: Int,

      defaultValue: Int
    ): Int {

      return if (!hasAttribute(
          parser,
          name
        )
      ) defaultValue else array.getInt(
        defaultValueResId,
        defaultValue
      )
    }

    // Float counterpart of getIntAttr with the same presence check and index use.
    @JvmStatic
    fun getFloatAttr(

      array: TypedArray,

      parser: XmlPullParser,

      name: String,

      defaultValueResId: Int,

      defaultValue: Float
    ): Float {

      return if (!hasAttribute(
          parser,
          name
        )
      ) defaultValue else array.getFloat(
        defaultValueResId,
        defaultValue
      )
    }

    // Picks themed or unthemed attribute resolution.
    @JvmStatic
    fun obtainAttributes(
      resources: Resources,
      theme: Resources.Theme?,
      set: AttributeSet,
      attrs: IntArray
    ): TypedArray {

      // Without a theme, theme attribute references in the set cannot be resolved, so the plain
      // Resources lookup is used.
      if (theme == null) {
        return resources.obtainAttributes(set, attrs)
      }

      // A zero defStyleAttr and defStyleRes apply no default style, so only the set and the theme
      // supply values.
      return theme.obtainStyledAttributes(set, attrs, 0, 0)
    }

    @JvmStatic
    fun createFloatBuffer(values: FloatArray): FloatBuffer = GlUtil.createBuffer(values)

    // Parses a font-family XML resource into an AndroidX family entry, or null if it is not a
    // recognised family.
    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseFontFamily(

      parser: XmlResourceParser,

      resources: Resources
    ): FontResourcesParserCompat.FamilyResourceEntry? = FontResourcesParserCompat.parse(parser, resources)

    // Reads the certificate arrays for a downloadable font provider from the given resource id.
    @JvmStatic
    fun loadFontCertificates(

      resources: Resources,

      certsId: Int
    ): List<List<ByteArray>> = FontResourcesParserCompat.readCerts(resources, certsId)
    // Precondition: the parser is on a START_TAG. The method consumes events up to and including
    // the matching END_TAG.
    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun skipElement(parser: XmlResourceParser) {

      // Depth starts at 1 for the tag already entered. For example, from <a> over <a><b/></a> the
      // events are START b (2), END b (1), END a (0), and the loop stops.
      var currentDepth = 1

      while (currentDepth > 0) {

        // Text and other event types leave the depth unchanged.
        when (parser.next()) {

          XmlPullParser.END_TAG -> --currentDepth

          XmlPullParser.START_TAG -> ++currentDepth

        }
      }
    }

    // kotlinx.coroutines keeps resumeCancellableWith internal; the public resume is used.
    @JvmStatic
    fun <T> resume(

      continuation: Continuation<T>,

      result: Result<T>,

      onCancellation: ((Throwable) -> Unit)?
    ) {
      continuation.resumeWith(result)
    }

    // okio Source over the socket's input stream. Read timeouts come from the socket's own
    // settings.
    @JvmStatic
    @Throws(IOException::class)
    fun socketSource(socket: Socket): Source = socket.source()

    @JvmStatic
    @Throws(IOException::class)
    fun socketSink(socket: Socket): Sink = socket.sink()
    // Reads the stored video click counter, defaulting to 0 before the first write.
    @JvmStatic
    fun C(context: Context): Int {

      // Mode 0 is Context.MODE_PRIVATE. Every counter here shares this same file with the other
      // preference helpers.
      val preferences: SharedPreferences =
        context.getSharedPreferences((context.packageName + "_" + "preferences"), 0)

      return preferences.getInt("currentVideoClickCount", 0)

    }

    // Stores the video click counter that C reads back.
    @JvmStatic
    fun z0(int: Int, context: Context) {

      val preferences = context.getSharedPreferences((context.packageName + "_" + "preferences"), 0)

      preferences.edit().apply {
        putInt("currentVideoClickCount", int)
        // apply() writes to disk asynchronously, but later reads in the same process already see
        // the new value.
        apply()
      }
    }

    // Reads the general click counter written by x0, defaulting to 0.
    @JvmStatic
    fun A(context: Context): Int {

      val preferences = context.getSharedPreferences((context.packageName + "_" + "preferences"), 0)

      return preferences.getInt("currentClickCount", 0)
    }

    // Overwrites the general click counter; it does not add to it.
    @JvmStatic
    fun x0(int: Int, context: Context) {

      val preferences =
        context.getSharedPreferences((context.packageName + "_" + "preferences"), 0)

      preferences.edit().apply {
        putInt("currentClickCount", int)
        apply()
      }

    }

    // Reads the folder click counter written by y0, defaulting to 0.
    @JvmStatic
    fun B(context: Context): Int {

      val preferences =
        context.getSharedPreferences((context.packageName + "_" + "preferences"), 0)

      return preferences.getInt("currentFolderClickCount", 0)

    }

    // Overwrites the folder click counter.
    @JvmStatic
    fun y0(int: Int, context: Context) {

      val preferences =
        context.getSharedPreferences((context.packageName + "_" + "preferences"), 0)

      preferences.edit().apply {
        putInt("currentFolderClickCount", int)
        apply()
      }

    }
    // Recognises an AssertionError whose message reports a failed getsockname.
    @JvmStatic
    fun isSocketClosedError(assertionError: AssertionError): Boolean {

      // Both a cause and a matching message are required; an error with a matching message but no
      // cause returns false.
      if (assertionError.cause != null) {

        val message = assertionError.message

        if (message != null) {

          if (message.contains("getsockname failed")) {
            return true
          }

        }

      }

      return false
    }
    // Premium flag as stored by C0, false until it is first set.
    @JvmStatic
    fun d0(context: Context): Boolean {

      val preference: SharedPreferences =
        context.getSharedPreferences((context.packageName + "_" + "preferences"), 0)

      return preference.getBoolean("isPremium", false)

    }

    // Reads a remote-config long whose key name comes from a string resource, and narrows it to
    // Int.
    @JvmStatic
    fun M(context: Context): Int {

      val firebase: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

      // toInt() keeps only the low 32 bits, so a value above Int.MAX_VALUE wraps to a different
      // number.
      return firebase.getLong(
        context.getString(
          R.string.clickConfigKey
        )
      ).toInt()
    }

    // Same remote-config lookup as M, keyed by the folder click resource.
    @JvmStatic
    fun N(context: Context): Int {

      val firebase: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

      return firebase.getLong(
        context.getString(
          R.string.folderClickConfigKey
        )
      ).toInt()
    }

    // Same remote-config lookup as M, keyed by the video click resource.
    @JvmStatic
    fun O(context: Context): Int {

      val firebase: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

      return firebase.getLong(
        context.getString(
          R.string.videoClickConfigKey
        )
      ).toInt()
    }

    // Same remote-config lookup as M, keyed by the stop action resource.
    @JvmStatic
    fun Q(context: Context): Int {

      val firebase: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

      return firebase.getLong(
        context.getString(
          R.string.stopActionClickCount
        )
      ).toInt()
    }
    // Finds the Koin root scope for a component, preferring the Koin instance the component itself
    // exposes.
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun E(

      callbacks: ComponentCallbacks
    ): Scope {

      return if (callbacks is KoinComponent) {

        callbacks.getKoin().scopeRegistry.rootScope

      } else {

        // Components that are not KoinComponent use the global Koin. If startKoin has not run,
        // this throws IllegalStateException.
        val koin2 = GlobalContext.getOrNull()
          ?: throw IllegalStateException(
            "KoinApplication has not been started"
          )

        koin2.scopeRegistry.rootScope
      }
    }

    // Gets or creates a ViewModel in the given store, with Koin building it from the scope,
    // qualifier and parameters.
    @JvmStatic
    fun createViewModel(

      vmClass: KClass<out ViewModel>,

      viewModelStore: ViewModelStore,

      extras: CreationExtras,

      qualifier: Qualifier?,

      scope: Scope,

      parameters: (() -> ParametersHolder)?
    ): ViewModel {

      val javaClassType = vmClass.java

      val factory = KoinViewModelFactory(
        vmClass,
        scope,
        qualifier,
        parameters
      )

      // ViewModelProvider.get keys on the class alone, so a second call on the same store returns
      // the cached instance, and any new parameters and qualifier are not used.
      return ViewModelProvider(
        viewModelStore,
        factory,
        extras
      ).get(
        javaClassType
      )
    }

    // The returned scope is cancelled when the owner's lifecycle is destroyed.
    @JvmStatic
    fun F(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
    // When the theme resolves attr to a resource reference, this returns attr itself rather than
    // the resolved resource id; otherwise it returns default.
    @JvmStatic
    fun resolveAttributeOr(attr: Int, context: Context, default: Int): Int {

      val typedValue = TypedValue()

      // resolveRefs true follows references, so resourceId is non-zero only when the value
      // ultimately comes from a resource.
      context.theme.resolveAttribute(attr, typedValue, true)

      if (typedValue.resourceId != 0) {
        return attr
      }

      return default
    }

    // Registers the dispatcher owner on the view tree so that descendant views can look it up.
    @JvmStatic
    fun setOnBackPressedDispatcherOwner(view: View, onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {

      view.setViewTreeOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner)
    }
    // Scales a byte count by 1024 at most three times and writes a formatted string into the
    // TextView.
    @JvmStatic
    fun P(tv: TextView, s: Long) {

      var size = s.toFloat()

      val countText: String?

      if (size < 1024.0f) {
        countText = String.format(
            Locale.ENGLISH,
            "",
            size
          ) + ""
      } else {

        // For example, s = 1536 passes the first test, becomes 1.5 here, and takes the second
        // branch.
        size /= 1024.0f

        if (size < 1024.0f) {

          countText = String.format(
              Locale.ENGLISH,
              "",
              size
            ) + ""

        } else {

          size /= 1024.0f

          if (size < 1024.0f) {

            countText = String.format(
                Locale.ENGLISH,
                "",
                size
              ) + ""

          } else {

            size /= 1024.0f

            // Values still at or above 1024 after three divisions are formatted from the original
            // count instead of the scaled one.
            if (size < 1024.0f) {

              countText = String.format(
                  Locale.ENGLISH,
                  "",
                  size
                ) + ""

            } else {

              countText = String.format(
                  Locale.ENGLISH,
                  "",
                  s.toFloat()
                ) + ""

            }

          }

        }

      }

      tv.text = countText
    }

    // Rounds a count to the nearest thousand, million or billion, with halves moving away from
    // zero.
    @JvmStatic
    fun formatCount(count: Long): String {

      val t = count

      // For example, 1499 gives (1999)/1000 = 1, 999499 gives 999, 999500 moves to the million
      // branch as 1499500/1000000 = 1, and -1500 gives -2000/1000 = -2. Zero falls in the
      // thousands branch and gives 0.
      val f =
        if (t <= -999500000L) ((t - 500000000) / 1000000000).toString() else if (t <= -999500L) ((t - 500000) / 1000000).toString() else if (t <= 0L) ((t - 500) / 1000).toString() else if (t < 999500L) ((t + 500) / 1000).toString() else if (t < 999500000L) ((t + 500000) / 1000000).toString() else ((t + 500000000) / 1000000000).toString()

      return String.format(
        "",
        f
      )
    }
    // Binary search of the directory for the segment that holds the given position
    // (okio keeps SegmentedByteString.segment internal, so the directory is passed in).
    @JvmStatic
    fun findIndex(

      directory: IntArray,

      segmentCount: Int,

      byteCount: Int

    ): Int {

      // The search looks for byteCount + 1 and returns the index of the first directory entry at
      // or above it. With entries [3, 7, 10], byteCount 5 searches 6 and returns 1, and byteCount
      // 2 searches 3 and returns 0.
      val value = byteCount + 1
      // Only the first segmentCount entries are searched; any later entries in the array are
      // ignored.
      val length = segmentCount

      var high = length - 1
      var low = 0

      while (true) {

        val result: Int

        if (low <= high) {

          // The unsigned shift halves the sum without a sign error, even if low + high overflows
          // Int.
          result = (low + high) ushr 1

          val midValue = directory[result]

          if (midValue < value) {
            low = result + 1
            continue
          }

          if (midValue > value) {
            high = result - 1
            continue
          }

        } else {
          // A miss encodes the insertion point as -low - 1, like Arrays.binarySearch.
          result = -low - 1
        }

        // inv() of -low - 1 is low, so a miss returns the insertion point. An exact hit returns
        // its own index.
        return if (result < 0) result.inv() else result
      }
    }
    // Turns the chains of the container in the given orientation into solver constraints.
    @JvmStatic
    fun applyConstraints(

      constraintWidgetContainer: ConstraintWidgetContainer,

      system: LinearSystem,

      list: ArrayList<ConstraintWidget>?,

      orientation: Int
    ) = Chain.applyChainConstraints(constraintWidgetContainer, system, list, orientation)
    // Builds the theme list with ids 0 to 21 in order, each entry holding color resource ids. The
    // entry whose id equals seleted is marked selected; any other value leaves none selected.
    @JvmStatic
    fun T(seleted: Int): ArrayList<QueueEntry> {

      val themesArrayList = ArrayList<QueueEntry>()

      themesArrayList.add(
        QueueEntry(
          0,
          R.color.colorGradientStart,
          R.color.colorGradientEnd,
          R.color.colorPrimary,
          R.color.colorStatusBar,
          R.color.colorBottomBackground,
          R.color.colorBackGradientStart,
          R.color.colorBackGradientEnd,
          R.color.colorAnimationBackground,
          if (seleted == 0) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          1,
          R.color.theme_1_colorGradientStart,
          R.color.theme_1_colorGradientEnd,
          R.color.theme_1_colorPrimary,
          R.color.theme_1_colorStatusBar,
          R.color.theme_1_colorBottomBackground,
          R.color.theme_1_colorBackGradientStart,
          R.color.theme_1_colorBackGradientEnd,
          R.color.theme_1_colorAnimationBackground,
          if (seleted == 1) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          2,
          R.color.theme_2_colorGradientStart,
          R.color.theme_2_colorGradientEnd,
          R.color.theme_2_colorPrimary,
          R.color.theme_2_colorStatusBar,
          R.color.theme_2_colorBottomBackground,
          R.color.theme_2_colorBackGradientStart,
          R.color.theme_2_colorBackGradientEnd,
          R.color.theme_2_colorAnimationBackground,
          if (seleted == 2) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          3,
          R.color.theme_3_colorGradientStart,
          R.color.theme_3_colorGradientEnd,
          R.color.theme_3_colorPrimary,
          R.color.theme_3_colorStatusBar,
          R.color.theme_3_colorBottomBackground,
          R.color.theme_3_colorBackGradientStart,
          R.color.theme_3_colorBackGradientEnd,
          R.color.theme_3_colorAnimationBackground,
          if (seleted == 3) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          4,
          R.color.theme_4_colorGradientStart,
          R.color.theme_4_colorGradientEnd,
          R.color.theme_4_colorPrimary,
          R.color.theme_4_colorStatusBar,
          R.color.theme_4_colorBottomBackground,
          R.color.theme_4_colorBackGradientStart,
          R.color.theme_4_colorBackGradientEnd,
          R.color.theme_4_colorAnimationBackground,
          if (seleted == 4) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          5,
          R.color.theme_5_colorGradientStart,
          R.color.theme_5_colorGradientEnd,
          R.color.theme_5_colorPrimary,
          R.color.theme_5_colorStatusBar,
          R.color.theme_5_colorBottomBackground,
          R.color.theme_5_colorBackGradientStart,
          R.color.theme_5_colorBackGradientEnd,
          R.color.theme_5_colorAnimationBackground,
          if (seleted == 5) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          6,
          R.color.theme_6_colorGradientStart,
          R.color.theme_6_colorGradientEnd,
          R.color.theme_6_colorPrimary,
          R.color.theme_6_colorStatusBar,
          R.color.theme_6_colorBottomBackground,
          R.color.theme_6_colorBackGradientStart,
          R.color.theme_6_colorBackGradientEnd,
          R.color.theme_6_colorAnimationBackground,
          if (seleted == 6) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          7,
          R.color.theme_7_colorGradientStart,
          R.color.theme_7_colorGradientEnd,
          R.color.theme_7_colorPrimary,
          R.color.theme_7_colorStatusBar,
          R.color.theme_7_colorBottomBackground,
          R.color.theme_7_colorBackGradientStart,
          R.color.theme_7_colorBackGradientEnd,
          R.color.theme_7_colorAnimationBackground,
          if (seleted == 7) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          8,
          R.color.theme_8_colorGradientStart,
          R.color.theme_8_colorGradientEnd,
          R.color.theme_8_colorPrimary,
          R.color.theme_8_colorStatusBar,
          R.color.theme_8_colorBottomBackground,
          R.color.theme_8_colorBackGradientStart,
          R.color.theme_8_colorBackGradientEnd,
          R.color.theme_8_colorAnimationBackground,
          if (seleted == 8) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          9,
          R.color.theme_9_colorGradientStart,
          R.color.theme_9_colorGradientEnd,
          R.color.theme_9_colorPrimary,
          R.color.theme_9_colorStatusBar,
          R.color.theme_9_colorBottomBackground,
          R.color.theme_9_colorBackGradientStart,
          R.color.theme_9_colorBackGradientEnd,
          R.color.theme_9_colorAnimationBackground,
          if (seleted == 9) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          10,
          R.color.theme_10_colorGradientStart,
          R.color.theme_10_colorGradientEnd,
          R.color.theme_10_colorPrimary,
          R.color.theme_10_colorStatusBar,
          R.color.theme_10_colorBottomBackground,
          R.color.theme_10_colorBackGradientStart,
          R.color.theme_10_colorBackGradientEnd,
          R.color.theme_10_colorAnimationBackground,
          if (seleted == 10) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          11,
          R.color.theme_11_colorGradientStart,
          R.color.theme_11_colorGradientEnd,
          R.color.theme_11_colorPrimary,
          R.color.theme_11_colorStatusBar,
          R.color.theme_11_colorBottomBackground,
          R.color.theme_11_colorBackGradientStart,
          R.color.theme_11_colorBackGradientEnd,
          R.color.theme_11_colorAnimationBackground,
          if (seleted == 11) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          12,
          R.color.theme_12_colorGradientStart,
          R.color.theme_12_colorGradientEnd,
          R.color.theme_12_colorPrimary,
          R.color.theme_12_colorStatusBar,
          R.color.theme_12_colorBottomBackground,
          R.color.theme_12_colorBackGradientStart,
          R.color.theme_12_colorBackGradientEnd,
          R.color.theme_12_colorAnimationBackground,
          if (seleted == 12) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          13,
          R.color.theme_13_colorGradientStart,
          R.color.theme_13_colorGradientEnd,
          R.color.theme_13_colorPrimary,
          R.color.theme_13_colorStatusBar,
          R.color.theme_13_colorBottomBackground,
          R.color.theme_13_colorBackGradientStart,
          R.color.theme_13_colorBackGradientEnd,
          R.color.theme_13_colorAnimationBackground,
          if (seleted == 13) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          14,
          R.color.theme_14_colorGradientStart,
          R.color.theme_14_colorGradientEnd,
          R.color.theme_14_colorPrimary,
          R.color.theme_14_colorStatusBar,
          R.color.theme_14_colorBottomBackground,
          R.color.theme_14_colorBackGradientStart,
          R.color.theme_14_colorBackGradientEnd,
          R.color.theme_14_colorAnimationBackground,
          if (seleted == 14) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          15,
          R.color.theme_15_colorGradientStart,
          R.color.theme_15_colorGradientEnd,
          R.color.theme_15_colorPrimary,
          R.color.theme_15_colorStatusBar,
          R.color.theme_15_colorBottomBackground,
          R.color.theme_15_colorBackGradientStart,
          R.color.theme_15_colorBackGradientEnd,
          R.color.theme_15_colorAnimationBackground,
          if (seleted == 15) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          16,
          R.color.theme_16_colorGradientStart,
          R.color.theme_16_colorGradientEnd,
          R.color.theme_16_colorPrimary,
          R.color.theme_16_colorStatusBar,
          R.color.theme_16_colorBottomBackground,
          R.color.theme_16_colorBackGradientStart,
          R.color.theme_16_colorBackGradientEnd,
          R.color.theme_16_colorAnimationBackground,
          if (seleted == 16) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          17,
          R.color.theme_17_colorGradientStart,
          R.color.theme_17_colorGradientEnd,
          R.color.theme_17_colorPrimary,
          R.color.theme_17_colorStatusBar,
          R.color.theme_17_colorBottomBackground,
          R.color.theme_17_colorBackGradientStart,
          R.color.theme_17_colorBackGradientEnd,
          R.color.theme_17_colorAnimationBackground,
          if (seleted == 17) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          18,
          R.color.theme_18_colorGradientStart,
          R.color.theme_18_colorGradientEnd,
          R.color.theme_18_colorPrimary,
          R.color.theme_18_colorStatusBar,
          R.color.theme_18_colorBottomBackground,
          R.color.theme_18_colorBackGradientStart,
          R.color.theme_18_colorBackGradientEnd,
          R.color.theme_18_colorAnimationBackground,
          if (seleted == 18) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          19,
          R.color.theme_19_colorGradientStart,
          R.color.theme_19_colorGradientEnd,
          R.color.theme_19_colorPrimary,
          R.color.theme_19_colorStatusBar,
          R.color.theme_19_colorBottomBackground,
          R.color.theme_19_colorBackGradientStart,
          R.color.theme_19_colorBackGradientEnd,
          R.color.theme_19_colorAnimationBackground,
          if (seleted == 19) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          20,
          R.color.theme_20_colorGradientStart,
          R.color.theme_20_colorGradientEnd,
          R.color.theme_20_colorPrimary,
          R.color.theme_20_colorStatusBar,
          R.color.theme_20_colorBottomBackground,
          R.color.theme_20_colorBackGradientStart,
          R.color.theme_20_colorBackGradientEnd,
          R.color.theme_20_colorAnimationBackground,
          if (seleted == 20) true else false
        )
      )

      themesArrayList.add(

        QueueEntry(
          21,
          R.color.theme_21_colorGradientStart,
          R.color.theme_21_colorGradientEnd,
          R.color.theme_21_colorPrimary,
          R.color.theme_21_colorStatusBar,
          R.color.theme_21_colorBottomBackground,
          R.color.theme_21_colorBackGradientStart,
          R.color.theme_21_colorBackGradientEnd,
          R.color.theme_21_colorAnimationBackground,
          if (seleted == 21) true else false
        )
      )

      // A new list is built on each call, so callers may change it freely.
      return themesArrayList
    }

    // Writes the "isInterOpen" flag into the shared preferences file.
    @JvmStatic
    fun A0(context: Context, value: Boolean) {

      val preferences =
        context.getSharedPreferences((context.packageName + "_preferences"), 0)

      preferences.edit().apply {
        putBoolean("isInterOpen", value)
        apply()
      }

    }

    // Always sets "isOutside" to true; nothing here clears it.
    @JvmStatic
    fun B0(context: Context) {

      val preferences =
        context.getSharedPreferences((context.packageName + "_preferences"), 0)

      preferences.edit().apply {
        putBoolean("isOutside", true)
        apply()
      }

    }

    // Stores the premium flag that d0 reads.
    @JvmStatic
    fun C0(context: Context, value: Boolean) {

      val prefs =
        context.getSharedPreferences((context.packageName + "_preferences"), 0)

      prefs.edit().apply {
        putBoolean("isPremium", value)
        apply()
      }

    }

    // Solid drawable in the entry's animation background color, resolved through the context for
    // the current configuration.
    @JvmStatic
    fun v(context: Context, entry: QueueEntry): ColorDrawable {

      return ColorDrawable(

        ContextCompat.getColor(
          context,
          entry.animationBackground
        )
      )
    }

    // Vertical linear gradient from the entry's top background color to its bottom background
    // color, with square corners.
    @JvmStatic
    fun k0(context: Context, entry: QueueEntry): GradientDrawable {

      val gradient = GradientDrawable()

      val colors = intArrayOf(

        ContextCompat.getColor(
          context,
          entry.backgroundTop
        ),

        ContextCompat.getColor(
          context,
          entry.backgroundBottom
        )
      )

      gradient.colors = colors
      gradient.orientation = GradientDrawable.Orientation.TOP_BOTTOM
      gradient.gradientType = GradientDrawable.LINEAR_GRADIENT
      gradient.shape = GradientDrawable.RECTANGLE

      return gradient
    }

    @JvmStatic
    fun l0(context: Context, entry: QueueEntry): GradientDrawable {

      val gradient = GradientDrawable()

      val colors = intArrayOf(

        ContextCompat.getColor(
          context,
          entry.backGradientStart
        ),

        ContextCompat.getColor(
          context,
          entry.backGradientEnd
        )
      )

      gradient.colors = colors
      gradient.orientation = GradientDrawable.Orientation.TOP_BOTTOM
      gradient.gradientType = GradientDrawable.LINEAR_GRADIENT
      // The corner array holds x/y radius pairs in the order top-left, top-right, bottom-right,
      // bottom-left, so only the two top corners get a radius of 15 px.
      gradient.cornerRadii = floatArrayOf(

        15.0f,

        15.0f,

        15.0f,

        15.0f,

        0.0f,

        0.0f,

        0.0f,

        0.0f
      )

      gradient.shape = GradientDrawable.RECTANGLE

      return gradient
    }

    // Loads the media's artwork into the view, center-cropped, showing the small placeholder while
    // loading.
    @JvmStatic
    fun h0(iv: ImageView, media: Media?) {

      // A null media starts no request, so the view keeps whatever it showed before.
      if (media != null) {

        // Glide.with on the view's context ties the request to that context's lifecycle.
        val factory =
          Glide.with(iv.context)

        ((factory.load(
          ImageModel(
            media.getPathForImage()
          )
        )
          .placeholder(

            R.drawable.ic_placeholder_36x36

          ) as RequestBuilder<*>)
          .centerCrop() as RequestBuilder<*>)
          .into(
            iv
          )
      }

    }

    // Loads artist artwork from a path wrapped in ImageModel; a null path leaves the view
    // unchanged.
    @JvmStatic
    fun f0(path: String?, iv: ImageView) {

      if (path != null) {

        val factory = Glide.with(iv.context)

        ((factory.load(
          ImageModel(
            path
          )
        )
          .placeholder(

            R.drawable.ic_artist_placeholder

          ) as RequestBuilder<*>)
          .centerCrop() as RequestBuilder<*>)
          .into(
            iv
          )
      }

    }

    // Video thumbnails are loaded from the raw path string rather than through ImageModel, so
    // Glide's default loaders handle them.
    @JvmStatic
    fun j0(path: String?, iv: ImageView) {

      if (path != null) {

        val loader = Glide.with(iv.context)

        ((loader
          .load(path)
          .placeholder(R.drawable.ic_placeholder_video) as RequestBuilder<*>)
          .centerCrop() as RequestBuilder<*>)
          .into(iv)
      }

    }

    // Album counterpart of f0, using the album placeholder.
    @JvmStatic
    fun e0(path: String?, iv: ImageView) {

      if (path != null) {

        val factory = Glide.with(iv.context)

        ((factory.load(
          ImageModel(
            path
          )
        )
          .placeholder(

            R.drawable.ic_album_placeholder

          ) as RequestBuilder<*>)
          .centerCrop() as RequestBuilder<*>)
          .into(
            iv
          )
      }

    }

    // Shows the filled or empty favorite icon; each call replaces the previous request on the
    // view.
    @JvmStatic
    fun g0(iv: ImageView, favorite: Boolean) {

      val factory = Glide.with(iv.context)

      factory.load(
        if (favorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_empty
      )
        .into(iv)
    }

    // Shows the smaller of two numbers parsed from a dimension string such as a width and height
    // pair. Null or empty input leaves the text unchanged.
    @JvmStatic
    fun i0(tv: TextView, s: String?) {

      if (s != null && s != "") {

        // Any failure, such as a non-numeric part or fewer than two parts, is caught and clears
        // the text.
        try {

          // The multiplication sign is checked before the lowercase and uppercase x, so it wins
          // when more than one appears.
          val hasMultiplySign = s.contains('×')

          var destination: ArrayList<Int>? = null

          if (hasMultiplySign) {

            val matches: List<String> = s.split(*charArrayOf())

            val listResponse: List<String>? = if (matches.isEmpty()) null else matches

            if (listResponse != null) {

              destination = ArrayList(
                listResponse.size
              )

              for (it in listResponse) {
                destination.add(
                  it.toInt()
                )
              }
            }

            if (destination != null) {
              tv.text = Math.min(
                destination[0],
                destination[1]
              ).toString()
            }

          } else if (s.contains('x')
          ) {

            val matches: List<String> = s.split(*charArrayOf())

            val listResponse: List<String>? = if (matches.isEmpty()) null else matches

            if (listResponse != null) {

              destination = ArrayList(
                listResponse.size
              )

              for (it in listResponse) {
                destination.add(
                  it.toInt()
                )
              }
            }

            if (destination != null) {
              tv.text = Math.min(
                destination[0],
                destination[1]
              ).toString()
            }

          } else if (s.contains('X')
          ) {

            val matches: List<String> = s.split(*charArrayOf())

            val listResponse: List<String>? = if (matches.isEmpty()) null else matches

            if (listResponse != null) {

              destination = ArrayList(
                listResponse.size
              )

              for (it in listResponse) {
                destination.add(
                  it.toInt()
                )
              }
            }

            if (destination != null) {
              tv.text = Math.min(
                destination[0],
                destination[1]
              ).toString()
            }

          } else {

            // Text with none of the three separators is cleared.
            tv.text = ""

          }

        } catch (e: Exception) {

          tv.text = ""

        }

      }

    }

    // Column index -1, as returned by getColumnIndex for a missing column, yields -1 instead of
    // throwing.
    @JvmStatic
    fun U(cursor: Cursor, index: Int): Long {

      return if (index != -1) {
        cursor.getLong(index)
      } else -1L
    }

    // Returns "Unknown" for a missing column or a null cell.
    @JvmStatic
    fun V(cursor: Cursor, index: Int): String {

      var response = "Unknown"

      if (index != -1) {

        val string: String? = cursor.getString(index)

        if (string != null) {
          response = string
        }
      }

      return response
    }

    // Builds the player intent with the id list as a long array, the start position, and a mode
    // flag.
    @JvmStatic
    fun X(context: Context, videoIds: List<Long>, index: Int, type: Boolean): Intent {

      // The player is named by class name so that this helper does not need the activity's class.
      val intent = Intent().setClassName(
        context,
        "nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity"
      )

      intent.putExtra(

        "currentVideosIds",

        videoIds.toLongArray()
      )

      intent.putExtra("currentVideoIndex", index)

      intent.putExtra("currentVideosType", type)

      return intent
    }

    // Opens the player with the mode flag false.
    @JvmStatic
    fun K0(context: Context, videoIds: List<Long>, index: Int) {

      context.startActivity(
        X(context, videoIds, index, false)
      )

    }

    // Theme colorPrimary as a color int.
    @JvmStatic
    fun K(context: Context): Int {

      return resolveThemeColor(
        android.R.attr.colorPrimary,
        context
      )

    }

    // Returns the resolved data field; if the attribute is not defined in the theme, the new
    // TypedValue's data stays 0.
    @JvmStatic
    fun resolveThemeColor(attr: Int, context: Context): Int {

      val typedValue = TypedValue()

      // Following references means a color-resource attribute yields the color itself.
      context.theme.resolveAttribute(attr, typedValue, true)

      return typedValue.data
    }
  }
  /**
   * Item count used with the index-based methods below.
   */
  abstract fun getItemCount(): Int

  abstract fun isSelectedIndex(index: Int): Boolean

  /**
   * Maps a point into another coordinate space; null in and null out are allowed by the signature.
   */
  abstract fun mapPoint(point: Point?): Point?

  abstract fun setCurrentIndex(index: Int)

  abstract fun setCropBounds(bounds: Rect)

  abstract fun getBoundsAt(index: Int): Rect

  abstract fun getSizeAt(index: Int): Int

  abstract fun getCapacity(): Int

  abstract fun notifyDataChanged()

  /**
   * Receives a loaded typeface; postTypeface calls it on the main thread.
   */
  abstract fun setTypefaceValue(typeface: Typeface?)

  /**
   * Receives the failure reason code; postRunnableInt calls it on the main thread.
   */
  abstract fun onFontRetrievalFailed(reason: Int)

  /**
   * Lets a background font load hand its result to setTypefaceValue on the main thread. The call
   * returns before the callback runs.
   */
  fun postTypeface(paramTypeface: Typeface?) {

    // A new Handler on the main looper is created per call. Posts from one thread run in the order
    // they were posted.
    Handler(Looper.getMainLooper()).post {
      setTypefaceValue(paramTypeface)
    }

  }

  /**
   * Failure counterpart of postTypeface, relaying the reason to onFontRetrievalFailed on the main
   * thread.
   */
  fun postRunnableInt(paramInt: Int) {

    Handler(Looper.getMainLooper()).post {
      onFontRetrievalFailed(paramInt)
    }

  }
}
