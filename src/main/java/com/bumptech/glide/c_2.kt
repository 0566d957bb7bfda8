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
import android.opengl.GLES20
import android.opengl.GLU
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import collections.CollectionConversions
import collections.TaskDeque
import com.bumptech.glide.manager.e_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import compat.ContextColors
import component.InjectionComponent
import coroutinecore.Resumable
import coroutines.CancellableResult
import coroutines.CoroutineContexts
import coroutines.CoroutineHelpers
import coroutines.DispatcherHolder
import coroutines.EventLoops
import coroutines.FailedResult
import coroutines.JobBase
import coroutines.JobHandle
import dispatch.DispatchingContinuation
import dispatch.MainDispatcherHolder
import dispatch.ThreadContext
import extras.ViewModelExtras
import viewmodel.ScopedViewModelFactory
import fonts.FontQuery
import functions.ActionCallback
import functions.CancelCallback
import gl.GlException
import handler.HandlerDispatcher
import helpers.JobKeys
import helpers.Strings
import imageloading.ImageModel
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.net.Socket
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.Collections
import java.util.Locale
import kclass.ModelClass
import launcher.CoroutineLauncher
import model.Element
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import outcome.ResultUtils
import playback.PlayerState
import pool.BufferPool
import qualifier.NameQualifier
import queue2.QueueEntry
import reflection.MethodCache
import registry.ScopeRegistry
import render.RenderListener
import render.Renderer
import rescompat.ComplexColor
import rescompat.FailureCallbackRunnable
import rescompat.FamilyEntry
import rescompat.FontFileEntry
import rescompat.FontFilesEntry
import rescompat.ProviderEntry
import rescompat.TypedArrayTypes
import runtime.GlobalContainer
import scope.InjectionScope
import sockets.SocketTimeout
import solver.ConstraintSystem
import solver.SolverValue
import streams.BufferedSinkImpl
import streams.BufferedSourceImpl
import streams.DataSink
import streams.DataSource
import streams.Deadline
import streams.SegmentedBytes
import streams.StreamLogging
import streams.StreamSink
import streams.StreamSource
import strings.IterableUtils
import strings.StringSearch
import styleable.FontStyleables
import support.ClassMapping
import support.Marker
import tasks.QueuedTask
import tasks.TaskGroup
import tasks.TaskScheduler
import typeimpl.ArrayTypeImpl
import typeimpl.ParamTypeImpl
import typeimpl.WildcardImpl
import uistate.UiState
import unnamed.SwitchRunnable
import widgets.LayoutWidget
import widgets.WidgetAnchor
import widgets.WidgetChain
import widgets.WidgetContainer

abstract class c_2 {

  constructor()

  constructor(value: Int)

  companion object {

    @JvmField
    var glideComponent: MethodCache? = null

    @JvmField
    val managerPool: e_2 = e_2(15)

    @JvmField
    val EMPTY_TYPES: Array<Type> = arrayOf()

    @JvmField
    val UNDEFINED_STATE = Marker("UNDEFINED", 4)

    @JvmField
    val REUSABLE_CLAIMED_STATE = Marker("REUSABLE_CLAIMED", 4)

    @JvmField
    val EMPTY_ARRAY: Array<Element> = arrayOf()

    @JvmField
    val bufferPool: BufferPool = BufferPool(1)

    @JvmField
    val NO_METHODS: MethodCache = MethodCache(null, null, null)

    @JvmStatic
    fun createSource(source: DataSource): BufferedSourceImpl = BufferedSourceImpl(source)

    @JvmStatic
    fun createSocketSink(source: DataSink): BufferedSinkImpl = BufferedSinkImpl(source)

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun fileSinkOverwrite(file: File): StreamSink {

      val logger = StreamLogging.logger

      val stream = FileOutputStream(file, false)

      return StreamSink(stream, Deadline())
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun fileSinkAppend(file: File): StreamSink {

      val logger = StreamLogging.logger

      val stream = FileOutputStream(file, true)

      return StreamSink(stream, Deadline())
    }

    @JvmStatic
    fun streamSource(stream: InputStream): StreamSource {

      val logger = StreamLogging.logger

      return StreamSource(stream, Deadline())
    }

    @JvmStatic
    fun getAudioContentUri(): Uri {

      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Audio.Media.getContentUri("external_primary")
      } else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

    }

    @JvmStatic
    fun getVideoContentUri(): Uri {

      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Video.Media.getContentUri("external_primary")
      } else MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    }

    @JvmStatic
    @Throws(GlException::class)
    fun checkCondition(message: String?, message2: Boolean) {
      if (!message2) {
        throw GlException(message)
      }
    }

    @JvmStatic
    @Throws(GlException::class)
    fun checkGlError() {

      val sb = StringBuilder()

      var hasError = 0

      while (true) {

        val glGetError = GLES20.glGetError()

        if (glGetError == 0) {
          break
        }

        if (hasError != 0) {
          sb.append(
            '\n'
          )
        }

        sb.append("glError: ")
        sb.append(GLU.gluErrorString(glGetError))

        hasError = 1

      }

      if (hasError != 0) {
        throw GlException(sb.toString())
      }

    }

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int {
      if (value < min) {
        return min
      }

      return if (value > max) {
        max
      } else value
    }

    @JvmStatic
    @Throws(GlException::class)
    fun setupTexture(target: Int, texture: Int) {

      GLES20.glBindTexture(target, texture)
      checkGlError()

      GLES20.glTexParameteri(
        target,
        GLES20.GL_TEXTURE_MAG_FILTER,
        GLES20.GL_LINEAR
      )
      checkGlError()

      GLES20.glTexParameteri(
        target,
        GLES20.GL_TEXTURE_MIN_FILTER,
        GLES20.GL_LINEAR
      )
      checkGlError()

      GLES20.glTexParameteri(
        target,
        GLES20.GL_TEXTURE_WRAP_S,
        GLES20.GL_CLAMP_TO_EDGE
      )
      checkGlError()

      GLES20.glTexParameteri(
        target,
        GLES20.GL_TEXTURE_WRAP_T,
        GLES20.GL_CLAMP_TO_EDGE
      )
      checkGlError()

    }

    @JvmStatic
    fun logFine(
      info: QueuedTask,
      meta: TaskGroup,
      message: String?
    ) {

      val logger = TaskScheduler.shared.getLogger()

      logger.fine(
        meta.name + " " + String.format(
          "",
          message
        ) + ": " + info.name
      )
    }

    @JvmStatic
    fun updateLayoutVisibility(
      layout: ConstraintLayout,
      currentMedia: Media?
    ) {
      layout.visibility =
        if (currentMedia == PlayerState.emptyMedia || UiState.hidePlayerBar) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun typeName(type: Type): String {

      return if (type is Class<*>) {
        type.name
      } else type.toString()

    }

    @JvmStatic
    fun getGenericSupertype(

      context: Type,

      rawType: Class<*>,

      toResolve: Class<*>
    ): Type {

      if (toResolve == rawType) {
        return context
      }

      if (toResolve.isInterface) {

        val rawInterfaces = rawType.interfaces

        for (i in rawInterfaces.indices) {

          if (rawInterfaces[i] == toResolve) {
            return rawType.genericInterfaces[i]
          }

          if (toResolve.isAssignableFrom(rawInterfaces[i])) {
            return getGenericSupertype(
              rawType.genericInterfaces[i],
              rawInterfaces[i],
              toResolve
            )
          }
        }
      }

      if (!rawType.isInterface) {

        var currentType: Class<*> = rawType

        while (currentType != Any::class.java) {

          val rawSupertype: Class<*> = currentType.superclass

          if (rawSupertype == toResolve) {
            return currentType.genericSuperclass
          }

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

      return toResolve
    }

    @JvmStatic
    fun resolveTypeVariable(

      context: Type,

      rawType: Class<*>,

      toResolve: Type?,

      visitedTypeVariables: HashMap<TypeVariable<*>, Type?>
    ): Type? {

      var toResolve = toResolve
      var firstTypeVariable: TypeVariable<*>? = null

      while (true) {

        if (toResolve is TypeVariable<*>) {

          val typeVariable: TypeVariable<*> = toResolve

          val previouslyResolved: Type? = visitedTypeVariables[typeVariable]

          if (previouslyResolved != null) {
            return if (previouslyResolved !== Void.TYPE) {
              previouslyResolved
            } else toResolve
          }

          // Marks the variable as being resolved to stop endless recursion.
          visitedTypeVariables[typeVariable] = Void.TYPE

          if (firstTypeVariable == null) {
            firstTypeVariable = typeVariable
          }

          val genericDeclaration = typeVariable.genericDeclaration

          val declaration = genericDeclaration as? Class<*>

          var resolved: Type = typeVariable

          if (declaration != null) {

            val declaredBy = getGenericSupertype(context, rawType, declaration)

            if (declaredBy is ParameterizedType) {

              val parameterTypes = declaration.typeParameters
              var foundIt = false

              for (i in parameterTypes.indices) {
                if (typeVariable == parameterTypes[i]) {
                  resolved = declaredBy.actualTypeArguments[i]
                  foundIt = true
                  break
                }
              }

              if (!foundIt) {
                throw NoSuchElementException()
              }
            }
          }

          toResolve = resolved

          if (toResolve !== typeVariable) {
            continue
          }

        } else if (toResolve is Class<*> && toResolve.isArray) {

          val original = toResolve

          val originalComponentType = original.componentType

          val newComponentType =
            resolveTypeVariable(context, rawType, originalComponentType, visitedTypeVariables)

          toResolve = if (originalComponentType == newComponentType) {
            original
          } else ArrayTypeImpl(
            newComponentType
          )

        } else if (toResolve is GenericArrayType) {

          val original = toResolve

          val originalComponentType = original.genericComponentType

          val newComponentType =
            resolveTypeVariable(context, rawType, originalComponentType, visitedTypeVariables)

          toResolve =
            if (originalComponentType == newComponentType) original else ArrayTypeImpl(
              newComponentType
            )

        } else if (toResolve is ParameterizedType) {

          val original = toResolve

          val originalOwnerType = original.ownerType

          val newOwnerType =
            resolveTypeVariable(context, rawType, originalOwnerType, visitedTypeVariables)

          var ownerTypeChanged = newOwnerType != originalOwnerType

          var originalArgs = original.actualTypeArguments

          for (t in originalArgs.indices) {

            val resolvedTypeArgument = resolveTypeVariable(
              context,
              rawType,
              originalArgs[t],
              visitedTypeVariables
            )

            if (resolvedTypeArgument != originalArgs[t]) {

              if (!ownerTypeChanged) {
                originalArgs = originalArgs.clone()
                ownerTypeChanged = true
              }

              originalArgs[t] = resolvedTypeArgument
            }
          }

          if (ownerTypeChanged) {
            toResolve = ParamTypeImpl(
              newOwnerType,
              original.rawType,
              originalArgs
            )
          }

        } else if (toResolve is WildcardType) {

          val original = toResolve

          val originalLowerBound = original.lowerBounds
          val originalUpperBound = original.upperBounds

          if (originalLowerBound.size == 1) {

            val lowerBound = resolveTypeVariable(
              context,
              rawType,
              originalLowerBound[0],
              visitedTypeVariables
            )

            if (lowerBound !== originalLowerBound[0]) {
              toResolve = WildcardImpl(
                arrayOf<Type>(
                  Any::class.java
                ),
                if (lowerBound is WildcardType) lowerBound.lowerBounds else arrayOf<Type?>(
                  lowerBound
                )
              )
            }

          } else if (originalUpperBound.size == 1) {

            val originalBound = originalUpperBound[0]

            val upperBound =
              resolveTypeVariable(context, rawType, originalBound, visitedTypeVariables)

            if (upperBound !== originalUpperBound[0]) {
              toResolve = WildcardImpl(
                if (upperBound is WildcardType) upperBound.upperBounds else arrayOf<Type?>(
                  upperBound
                ),
                EMPTY_TYPES
              )
            }

          }

        }

        if (firstTypeVariable != null) {
          visitedTypeVariables[firstTypeVariable] = toResolve
        }

        return toResolve
      }
    }

    @JvmStatic
    fun resolveType(
      context: Type,

      rawType: Class<*>,

      toResolve: Class<*>
    ): Type? {

      var resolveType = context

      if (resolveType is WildcardType) {
        resolveType = resolveType.upperBounds[0]
      }

      CoroutineHelpers.checkArgument(toResolve.isAssignableFrom(rawType))

      val genericSupertype = getGenericSupertype(resolveType, rawType, toResolve)

      return resolveTypeVariable(
        resolveType,
        rawType,
        genericSupertype,
        HashMap<TypeVariable<*>, Type?>()
      )
    }

    @JvmStatic
    fun typesEqual(context: Type?, toCheck: Type?): Boolean {

      if (context === toCheck) {
        return true
      }

      if (context is Class<*>) {
        return context == toCheck
      }

      if (context is ParameterizedType) {

        if (toCheck !is ParameterizedType) {
          return false
        }

        val a = context.ownerType
        val b = toCheck.ownerType

        return (a === b
          || a != null
          && a == b)

          && context.rawType == toCheck.rawType

          && context.actualTypeArguments.contentEquals(
          toCheck.actualTypeArguments
        )
      }

      if (context is GenericArrayType) {

        if (toCheck !is GenericArrayType) {
          return false
        }

        return typesEqual(
          context.genericComponentType,
          toCheck.genericComponentType
        )
      }

      if (context is WildcardType) {

        if (toCheck !is WildcardType) {
          return false
        }

        return context.upperBounds.contentEquals(toCheck.upperBounds)
          && context.lowerBounds.contentEquals(
          toCheck.lowerBounds
        )

      }

      if (context is TypeVariable<*>) {

        if (toCheck !is TypeVariable<*>) {
          return false
        }

        return context.genericDeclaration === toCheck.genericDeclaration
          && context.name == toCheck.name

      }

      return false
    }

    @JvmStatic
    fun checkNotPrimitive(type: Type) {

      CoroutineHelpers.checkArgument(
        (type !is Class<*>
          || !type.isPrimitive)
      )

    }

    @JvmStatic
    fun canonicalizeType(type: Type): Type {

      if (type is Class<*>) {

        val original = type

        return if (original.isArray) ArrayTypeImpl(
          canonicalizeType(original.componentType)
        ) else type

      } else if (type is ParameterizedType) {

        val original = type

        return ParamTypeImpl(
          original.ownerType,
          original.rawType,
          original.actualTypeArguments
        )

      } else if (type is GenericArrayType) {

        val original = type

        return ArrayTypeImpl(original.genericComponentType)
      } else if (type is WildcardType) {

        val original = type

        return WildcardImpl(original.upperBounds, original.lowerBounds)
      }

      return type
    }

    @JvmStatic
    fun getRawType2(type: Type?): Class<*> {

      if (type is Class<*>) {
        return type
      }

      if (type is ParameterizedType) {

        val rawType = type.rawType

        CoroutineHelpers.checkArgument(rawType is Class<*>)

        return rawType as Class<*>
      }

      if (type is GenericArrayType) {

        return java.lang.reflect.Array.newInstance(
          getRawType2(type.genericComponentType),
          0
        ).javaClass
      }

      if (type is TypeVariable<*>) {
        return Any::class.java
      }

      if (type !is WildcardType) {

        val className = if (type == null) "null" else type.javaClass.name

        throw IllegalArgumentException(

          "Expected a Class, ParameterizedType" + ", or GenericArrayType, but <"

            + type + "> is of type " + className
        )
      }

      return getRawType2(type.upperBounds[0])
    }

    @JvmStatic
    fun getStringAttr(

      array: TypedArray,

      parser: XmlResourceParser,

      name: String,

      defaultValueResId: Int
    ): String? {

      return if (!hasAttribute(
          parser,
          name
        )
      ) null else array.getString(
        defaultValueResId
      )
    }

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
    ): ComplexColor {

      if (!hasAttribute(
          parser,
          name
        )
      ) {
        return ComplexColor(
          null,
          null,
          0,
          0
        )
      }

      val value = TypedValue()

      array.getValue(defaultValueResId, value)

      if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {

        return ComplexColor(
          null,
          null,
          value.data,
          0
        )
      }

      val resources = array.resources
      val resourceId = array.getResourceId(defaultValueResId, 0)

      var complexColor: ComplexColor?

      try {

        complexColor = ComplexColor.inflate(
          resources,
          resourceId,
          theme
        )

      } catch (e: Exception) {

        Log.e(
          "ComplexColorCompat",
          "Failed to inflate ComplexColor.",
          e
        )

        complexColor = null
      }

      if (complexColor != null) {
        return complexColor
      }

      return ComplexColor(
        null,
        null,
        0,
        0
      )
    }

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

    @JvmStatic
    fun obtainAttributes(
      resources: Resources,
      theme: Resources.Theme?,
      set: AttributeSet,
      attrs: IntArray
    ): TypedArray {

      if (theme == null) {
        return resources.obtainAttributes(set, attrs)
      }

      return theme.obtainStyledAttributes(set, attrs, 0, 0)
    }

    @JvmStatic
    fun createFloatBuffer(values: FloatArray): FloatBuffer {

      return (ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder())
        .asFloatBuffer().put(values) as Buffer).flip() as FloatBuffer
    }

    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseFontFamily(

      parser: XmlResourceParser,

      resources: Resources
    ): FamilyEntry? {

      var eventType: Int

      do {
        eventType = parser.next()
      } while (eventType != 2 && eventType != 1)

      if (eventType != 2) {
        throw XmlPullParserException(
          "No start tag found"
        )
      }
      parser.require(2, null, "font-family")

      if (parser.name == "font-family") {

        val array = resources.obtainAttributes(

          Xml.asAttributeSet(
            parser
          ),

          FontStyleables.fontFamily
        )

        val authority =
          array.getString(0)

        val providerPackage =
          array.getString(4)

        val query = array.getString(5)

        val certsId = array.getResourceId(1, 0)

        val strategy =
          array.getInteger(2, 1)

        val queryTimeout =
          array.getInteger(3, 500)

        val systemFontFamily =
          array.getString(6)

        array.recycle()

        if (authority != null && providerPackage != null && query != null) {

          while (parser.next() != 3) {
            skipElement(parser)
          }

          val certificates = loadFontCertificates(
            resources,
            certsId
          )

          return ProviderEntry(
            FontQuery(
              authority,
              certificates,
              providerPackage,
              query
            ),
            strategy,
            queryTimeout,
            systemFontFamily
          )
        }

        val fonts = ArrayList<FontFileEntry>()

        while (parser.next() != 3) {

          if (parser.eventType != 2) {
            continue
          }

          if (parser.name == "font") {

            val fontArray = resources.obtainAttributes(

              Xml.asAttributeSet(
                parser
              ),

              FontStyleables.fontFamilyFont
            )

            val weightAttr: Int

            weightAttr = if (fontArray.hasValue(
                8
              )
            ) 8 else 1
            val weight =
              fontArray.getInt(weightAttr, 400)
            val styleAttr: Int = if (fontArray.hasValue(
                6
              )
            ) 6 else 2
            val slant = 1 == fontArray.getInt(styleAttr, 0)

            val ttcIndexAttr: Int = if (fontArray.hasValue(
                9
              )
            ) 9 else 3
            val fontFileAttr: Int
            fontFileAttr = if (fontArray.hasValue(
                7
              )
            ) 7 else 4
            val variationSettings = fontArray.getString(fontFileAttr)
            val ttcIndex = fontArray.getInt(ttcIndexAttr, 0)

            val resIdAttr: Int

            resIdAttr = if (fontArray.hasValue(
                5
              )
            ) 5 else 0
            val resourceId = fontArray.getResourceId(resIdAttr, 0)
            val filename = fontArray.getString(resIdAttr)
            fontArray.recycle()
            while (parser.next() != 3) {
              skipElement(parser)
            }

            fonts.add(
              FontFileEntry(
                filename,
                weight,
                variationSettings,
                ttcIndex,
                resourceId,
                slant
              )
            )
            continue
          }

          skipElement(parser)
        }

        if (!fonts.isEmpty()) {

          return FontFilesEntry(
            fonts.toTypedArray()
          )
        }

      } else {
        skipElement(
          parser
        )
      }
      return null
    }

    @JvmStatic
    fun loadFontCertificates(

      resources: Resources,

      certsId: Int
    ): List<List<ByteArray>> {

      if (certsId == 0) {
        return Collections.emptyList()
      }

      val typedArray = resources.obtainTypedArray(certsId)

      val result = ArrayList<List<ByteArray>>()

      try {

        if (typedArray.length() == 0) {
          return Collections.emptyList()
        }

        if (TypedArrayTypes.getType(
            typedArray,
            0
          ) == 1
        ) {

          for (i in 0 until typedArray.length()) {

            val certId = typedArray.getResourceId(i, 0)

            if (certId != 0) {

              val certArray = resources.getStringArray(certId)
              val cert = ArrayList<ByteArray>()

              for (encoded in certArray) {
                cert.add(Base64.decode(encoded, Base64.DEFAULT))
              }

              result.add(cert)
            }
          }

        } else {

          val certArray = resources.getStringArray(certsId)
          val cert = ArrayList<ByteArray>()

          for (encoded in certArray) {
            cert.add(Base64.decode(encoded, Base64.DEFAULT))
          }

          result.add(cert)
        }

      } finally {

        typedArray.recycle()

      }

      return result
    }

    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun skipElement(parser: XmlResourceParser) {

      var currentDepth = 1

      while (currentDepth > 0) {

        when (parser.next()) {

          XmlPullParser.END_TAG -> --currentDepth

          XmlPullParser.START_TAG -> ++currentDepth

        }
      }
    }

    @JvmStatic
    fun resume(

      continuation: Resumable,

      result: Any?,

      onCancellation: CancelCallback?
    ) {

      if (continuation is DispatchingContinuation) {

        val dispatched = continuation

        val cause = ResultUtils.exceptionOf(result)

        var cancelled = 0

        val state: Any?

        if (cause == null) {

          state = if (onCancellation != null) {
            CancellableResult(result, onCancellation)
          } else result

        } else state = FailedResult(false, cause)

        val dispatcher = dispatched.dispatcher
        val delegate = dispatched.continuation

        dispatched.getContext()

        if (dispatcher.isDispatchNeeded()) {

          dispatched.state = state
          dispatched.resumeMode = 1
          dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched)

        } else {

          val eventLoop = EventLoops.current()

          if (eventLoop.useCount >= 4294967296L) {

            // The loop is already running: queue the continuation instead of resuming it here.
            dispatched.state = state
            dispatched.resumeMode = 1

            var queue = eventLoop.unconfinedQueue

            if (queue == null) {
              queue = TaskDeque()
              eventLoop.unconfinedQueue = queue
            }

            queue.addLast(dispatched)

          } else {

            eventLoop.incrementUseCount(true)

            try {

              val job = dispatched.getContext().get(JobKeys.jobKey) as JobHandle?

              if (job != null && !job.isActive()) {

                val exception = (job as JobBase).getCancellationException()

                dispatched.cancelCompletedResult(state, exception)
                dispatched.resumeWith(f_2.q0(exception))

                cancelled = 1
              }

              if (cancelled == 0) {

                val countOrElement = dispatched.countOrElement
                val context = delegate.getContext()
                val oldValue = ThreadContext.updateContext(context, countOrElement)

                val completion = if (oldValue !== ThreadContext.noThreadElements) {
                  CoroutineContexts.updateUndispatchedCompletion(delegate, context, oldValue)
                } else null

                try {
                  delegate.resumeWith(result)
                } finally {
                  if (completion == null || completion.clearThreadContext()) {
                    ThreadContext.restoreContext(context, oldValue)
                  }
                }
              }

              while (eventLoop.processUnconfinedEvent()) {
              }

            } catch (e: Throwable) {

              try {
                dispatched.handleFatalException(e, null)
              } catch (fatal: Throwable) {
                eventLoop.decrementUseCount()
                throw fatal
              }

            }

            eventLoop.decrementUseCount()
          }
        }

      } else {

        continuation.resumeWith(result)

      }

    }

    @JvmStatic
    @Throws(IOException::class)
    fun socketSource(socket: Socket): StreamSource {

      val logger = StreamLogging.logger

      val timeout = SocketTimeout(socket)
      val input = socket.getInputStream()

      val sourceInput = StreamSource(input, timeout)

      return StreamSource(timeout, sourceInput)

    }

    @JvmStatic
    @Throws(IOException::class)
    fun socketSink(socket: Socket): StreamSink {

      val logger = StreamLogging.logger

      val timeout = SocketTimeout(socket)
      val output = socket.getOutputStream()

      val sinkOutput = StreamSink(output, timeout)

      return StreamSink(timeout, sinkOutput)

    }

    @JvmStatic
    fun getVideoClickCount(context: Context): Int {

      val preferences: SharedPreferences =
        context.getSharedPreferences((context.packageName + "_" + "preferences"), 0)

      return preferences.getInt("currentVideoClickCount", 0)

    }

    @JvmStatic
    fun setVideoClickCount(int: Int, context: Context) {

      val preferences = context.getSharedPreferences((context.packageName + "_" + "preferences"), 0)

      preferences.edit().apply {
        putInt("currentVideoClickCount", int)
        apply()
      }
    }

    @JvmStatic
    fun getClickCount(context: Context): Int {

      val preferences = context.getSharedPreferences((context.packageName + "_" + "preferences"), 0)

      return preferences.getInt("currentClickCount", 0)
    }

    @JvmStatic
    fun setClickCount(int: Int, context: Context) {

      val preferences =
        context.getSharedPreferences((context.packageName + "_" + "preferences"), 0)

      preferences.edit().apply {
        putInt("currentClickCount", int)
        apply()
      }

    }

    @JvmStatic
    fun getFolderClickCount(context: Context): Int {

      val preferences =
        context.getSharedPreferences((context.packageName + "_" + "preferences"), 0)

      return preferences.getInt("currentFolderClickCount", 0)

    }

    @JvmStatic
    fun setFolderClickCount(int: Int, context: Context) {

      val preferences =
        context.getSharedPreferences((context.packageName + "_" + "preferences"), 0)

      preferences.edit().apply {
        putInt("currentFolderClickCount", int)
        apply()
      }

    }

    @JvmStatic
    fun isSocketClosedError(assertionError: AssertionError): Boolean {

      val logger = StreamLogging.logger

      if (assertionError.cause != null) {

        val message = assertionError.message

        if (message != null) {

          if (StringSearch.containsText(
              message,
              "getsockname failed"
            )
          ) {
            return true
          }

        }

      }

      return false
    }

    @JvmStatic
    fun hasFollowing(context: Context): Boolean {

      val preference: SharedPreferences =
        context.getSharedPreferences((context.packageName + "_" + "preferences"), 0)

      return preference.getBoolean("isPremium", false)

    }

    @JvmStatic
    fun getClickConfig(context: Context): Int {

      val firebase: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

      return firebase.getLong(
        context.getString(
          R.string.clickConfigKey
        )
      ).toInt()
    }

    @JvmStatic
    fun getFolderClickConfig(context: Context): Int {

      val firebase: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

      return firebase.getLong(
        context.getString(
          R.string.folderClickConfigKey
        )
      ).toInt()
    }

    @JvmStatic
    fun getVideoClickConfig(context: Context): Int {

      val firebase: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

      return firebase.getLong(
        context.getString(
          R.string.videoClickConfigKey
        )
      ).toInt()
    }

    @JvmStatic
    fun getStopActionClickCount(context: Context): Int {

      val firebase: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

      return firebase.getLong(
        context.getString(
          R.string.stopActionClickCount
        )
      ).toInt()
    }

    @JvmStatic
    fun getKoinScope(

      callbacks: ComponentCallbacks
    ): InjectionScope {

      return if (callbacks is InjectionComponent) {

        val koin = callbacks.getContainer()

        val scope = (koin.registry as ScopeRegistry).rootScope

        scope
      } else {

        val koin2 = GlobalContainer.current
          ?: throw IllegalStateException(
            "KoinApplication has not been started"
          )

        val scope2 = (koin2.registry as ScopeRegistry).rootScope

        scope2
      }
    }

    @JvmStatic
    fun createViewModel(

      vmClass: ModelClass,

      viewModelStore: ViewModelStore,

      extras: ViewModelExtras,

      qualifier: NameQualifier?,

      scope: InjectionScope,

      parameters: ActionCallback?
    ): ViewModel {

      val javaClassType = ClassMapping.toJavaClass(vmClass)

      val factory = ScopedViewModelFactory(
        vmClass,
        scope,
        qualifier,
        parameters
      )

      return android.support.v4.media.session.t_2(
        viewModelStore,
        factory,
        extras
      ).n(
        javaClassType
      )
    }

    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScopeImpl {

      val lifecycle = owner.lifecycle

      var newScope: LifecycleCoroutineScopeImpl
      var stored = false

      do {

        val existing = lifecycle.a.get() as LifecycleCoroutineScopeImpl?

        if (existing != null) {
          return existing
        }

        val supervisor = CoroutineHelpers.supervisorJob()
        val defaultDispatcher = DispatcherHolder.defaultDispatcher

        val context = supervisor.combine(
          (MainDispatcherHolder.dispatcher as HandlerDispatcher).immediate
        )

        newScope = LifecycleCoroutineScopeImpl(

          lifecycle,

          context
        )

        val reference = lifecycle.a

        while (true) {

          if (reference.compareAndSet(
              null,
              newScope
            )
          ) {
            stored = true
            break
          }

          if (reference.get() != null) {
            stored = false
            break
          }
        }
      } while (!stored)

      val defaultDispatcher = DispatcherHolder.defaultDispatcher

      CoroutineLauncher.launch(
        newScope,
        (MainDispatcherHolder.dispatcher as HandlerDispatcher).immediate,
        androidx.lifecycle.q_2(
          newScope,
          null
        ),
        2
      )

      return newScope
    }

    @JvmStatic
    fun resolveAttributeOr(attr: Int, context: Context, default: Int): Int {

      val typedValue = TypedValue()

      context.theme.resolveAttribute(attr, typedValue, true)

      if (typedValue.resourceId != 0) {
        return attr
      }

      return default
    }

    @JvmStatic
    fun setOnBackPressedDispatcherOwner(view: View, onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {

      view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
    }

    @JvmStatic
    fun setFormattedSize(tv: TextView, s: Long) {

      var size = s.toFloat()

      val countText: String?

      if (size < 1024.0f) {
        countText = Strings.concat(
          String.format(
            Locale.ENGLISH,
            "",
            size
          ), ""
        )
      } else {

        size /= 1024.0f

        if (size < 1024.0f) {

          countText = Strings.concat(
            String.format(
              Locale.ENGLISH,
              "",
              size
            ), ""
          )

        } else {

          size /= 1024.0f

          if (size < 1024.0f) {

            countText = Strings.concat(
              String.format(
                Locale.ENGLISH,
                "",
                size
              ), ""
            )

          } else {

            size /= 1024.0f

            if (size < 1024.0f) {

              countText = Strings.concat(
                String.format(
                  Locale.ENGLISH,
                  "",
                  size
                ), ""
              )

            } else {

              countText = Strings.concat(
                String.format(
                  Locale.ENGLISH,
                  "",
                  s.toFloat()
                ), ""
              )

            }

          }

        }

      }

      tv.text = countText
    }

    @JvmStatic
    fun formatCount(count: Long): String {

      val t = count

      val f =
        if (t <= -999500000L) ((t - 500000000) / 1000000000).toString() else if (t <= -999500L) ((t - 500000) / 1000000).toString() else if (t <= 0L) ((t - 500) / 1000).toString() else if (t < 999500L) ((t + 500) / 1000).toString() else if (t < 999500000L) ((t + 500000) / 1000000).toString() else ((t + 500000000) / 1000000000).toString()

      return String.format(
        "",
        f
      )
    }

    // Binary search of the directory for the segment that holds the given position.
    @JvmStatic
    fun findIndex(

      segmented: SegmentedBytes,

      byteCount: Int

    ): Int {

      val directory = segmented.directory
      val value = byteCount + 1
      val length = segmented.segments.size

      var high = length - 1
      var low = 0

      while (true) {

        val result: Int

        if (low <= high) {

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
          result = -low - 1
        }

        return if (result < 0) result.inv() else result
      }
    }

    // Turns the chains of the container in the given orientation into solver constraints.
    @JvmStatic
    fun applyConstraints(

      constraintWidgetContainer: WidgetContainer,

      system: ConstraintSystem,

      list: ArrayList<LayoutWidget>?,

      orientation: Int
    ) {

      val offset: Int
      val chainsSize: Int
      val chains: Array<WidgetChain>

      if (orientation == 0) {

        chainsSize = constraintWidgetContainer.horizontalChainsSize
        chains = constraintWidgetContainer.horizontalChainsArray
        offset = 0

      } else {

        chainsSize = constraintWidgetContainer.verticalChainsSize
        chains = constraintWidgetContainer.verticalChainsArray
        offset = 2

      }

      for (chainIndex in 0 until chainsSize) {

        val chain = chains[chainIndex]
        val first: LayoutWidget = chain.first
        var centerTarget: SolverValue? = null

        if (!chain.defined) {

          val chainOrientation = chain.orientation
          var anchorOffset = chainOrientation * 2
          var widget: LayoutWidget = first
          var previous: LayoutWidget = widget
          var done = false

          while (!done) {

            chain.widgetsCount++

            widget.nextChainWidgets[chainOrientation] = null
            widget.nextMatchWidgets[chainOrientation] = null

            val widgetAnchors = widget.anchors

            if (widget.visibility != 8) {

              widget.prepareChain(chainOrientation)

              widgetAnchors[anchorOffset].getMargin()
              widgetAnchors[anchorOffset + 1].getMargin()
              widgetAnchors[anchorOffset].getMargin()
              widgetAnchors[anchorOffset + 1].getMargin()

              if (chain.firstVisible == null) {
                chain.firstVisible = widget
              }

              chain.lastVisible = widget

              val behavior = widget.dimensionBehaviors[chainOrientation]

              if (behavior == 3) {

                val matchDefault = widget.matchDefaults[chainOrientation]

                if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {

                  chain.matchCount++

                  val weight = widget.weights[chainOrientation]

                  if (weight > 0.0f) {
                    chain.totalWeight += weight
                  }

                  if (widget.visibility != 8 && behavior == 3 && (matchDefault == 0 || matchDefault == 3)) {

                    if (weight < 0.0f) {
                      chain.hasUndefinedWeights = true
                    } else {
                      chain.hasDefinedWeights = true
                    }

                    if (chain.weightedWidgets == null) {
                      chain.weightedWidgets = ArrayList()
                    }

                    chain.weightedWidgets.add(widget)
                  }

                  if (chain.firstMatch == null) {
                    chain.firstMatch = widget
                  }

                  val lastMatch = chain.lastMatch

                  if (lastMatch != null) {
                    lastMatch.nextMatchWidgets[chainOrientation] = widget
                  }

                  chain.lastMatch = widget
                }
              }
            }

            if (previous !== widget) {
              previous.nextChainWidgets[chainOrientation] = widget
            }

            val nextTarget = widgetAnchors[anchorOffset + 1].target
            var next: LayoutWidget?

            if (nextTarget != null) {

              next = nextTarget.owner

              val backTarget = next.anchors[anchorOffset].target

              if (backTarget == null || backTarget.owner !== widget) {
                next = null
              }

            } else {
              next = null
            }

            if (next == null) {
              next = widget
              done = true
            }

            previous = widget
            widget = next
          }

          val firstVisible = chain.firstVisible

          if (firstVisible != null) {
            firstVisible.anchors[anchorOffset].getMargin()
          }

          val lastVisible = chain.lastVisible

          if (lastVisible != null) {
            anchorOffset++
            lastVisible.anchors[anchorOffset].getMargin()
          }

          chain.last = widget

          if (chainOrientation == 0 && chain.rtl) {
            chain.head = widget
          } else {
            chain.head = first
          }

          chain.hasComplexWeights = chain.hasDefinedWeights && chain.hasUndefinedWeights
        }

        chain.defined = true

        if (list == null || list.contains(first)) {

          val last: LayoutWidget = chain.last
          val firstVisible: LayoutWidget? = chain.firstVisible
          var lastVisible: LayoutWidget? = chain.lastVisible
          val head: LayoutWidget = chain.head
          var totalWeights = chain.totalWeight

          val isWrapContent = constraintWidgetContainer.dimensionBehaviors[orientation] == 2

          val isChainSpread: Boolean
          val isChainSpreadInside: Boolean
          val isChainPacked: Boolean

          if (orientation == 0) {

            val style = head.horizontalChainStyle

            isChainSpread = style == 0
            isChainSpreadInside = style == 1
            isChainPacked = style == 2

          } else {

            val style = head.verticalChainStyle

            isChainSpread = style == 0
            isChainSpreadInside = style == 1
            isChainPacked = style == 2

          }

          var widget: LayoutWidget = first
          var done = false
          var containerAnchors = constraintWidgetContainer.anchors

          while (true) {

            containerAnchors = constraintWidgetContainer.anchors

            if (done) {
              break
            }

            val begin = widget.anchors[offset]
            var strength = if (isChainPacked) 1 else 4
            var margin = begin.getMargin()
            val dimensionBehaviors = widget.dimensionBehaviors
            val isMatchSpread = dimensionBehaviors[orientation] == 3 && widget.matchDefaults[orientation] == 0

            val beginTarget = begin.target

            if (beginTarget != null && widget !== first) {
              margin = beginTarget.getMargin() + margin
            }

            if (isChainPacked && widget !== first && widget !== firstVisible) {
              strength = 8
            }

            val target = begin.target

            if (target != null) {

              if (widget === firstVisible) {
                system.addGreaterThan(begin.solverValue, target.solverValue, margin, 6)
              } else {
                system.addGreaterThan(begin.solverValue, target.solverValue, margin, 8)
              }

              if (isMatchSpread && !isChainPacked) {
                strength = 5
              }

              val finalStrength =
                if (widget === firstVisible && isChainPacked && widget.barrierFlags[orientation]) 5 else strength

              system.addEquality(begin.solverValue, begin.target.solverValue, margin, finalStrength)
            }

            val anchors = widget.anchors

            if (isWrapContent) {

              if (widget.visibility != 8 && dimensionBehaviors[orientation] == 3) {
                system.addGreaterThan(anchors[offset + 1].solverValue, anchors[offset].solverValue, 0, 5)
              }

              system.addGreaterThan(anchors[offset].solverValue, containerAnchors[offset].solverValue, 0, 8)
            }

            val nextTarget = anchors[offset + 1].target
            var next: LayoutWidget?

            if (nextTarget != null) {

              next = nextTarget.owner

              val backTarget = next.anchors[offset].target

              if (backTarget == null || backTarget.owner !== widget) {
                next = null
              }

            } else {
              next = null
            }

            if (next != null) {
              widget = next
            } else {
              done = true
            }
          }

          if (lastVisible != null) {

            val lastAnchors = last.anchors
            val endOffset = offset + 1

            if (lastAnchors[endOffset].target != null) {

              val end = lastVisible.anchors[endOffset]

              if (lastVisible.dimensionBehaviors[orientation] == 3 && lastVisible.matchDefaults[orientation] == 0 &&
                !isChainPacked && end.target.owner === constraintWidgetContainer
              ) {

                system.addEquality(end.solverValue, end.target.solverValue, -end.getMargin(), 5)

              } else if (isChainPacked) {

                val endTarget = end.target

                if (endTarget.owner === constraintWidgetContainer) {
                  system.addEquality(end.solverValue, endTarget.solverValue, -end.getMargin(), 4)
                }
              }

              system.addLowerThan(end.solverValue, last.anchors[endOffset].target.solverValue, -end.getMargin(), 6)
            }
          }

          if (isWrapContent) {

            val endOffset = offset + 1
            val containerEnd = containerAnchors[endOffset].solverValue
            val lastEnd = last.anchors[endOffset]

            system.addGreaterThan(containerEnd, lastEnd.solverValue, lastEnd.getMargin(), 8)
          }

          val weightedWidgets = chain.weightedWidgets

          if (weightedWidgets != null) {

            val size = weightedWidgets.size

            if (size > 1) {

              if (chain.hasUndefinedWeights && !chain.hasComplexWeights) {
                totalWeights = chain.matchCount.toFloat()
              }

              var lastMatch: LayoutWidget? = null
              var lastWeight = 0.0f

              for (index in 0 until size) {

                val match = weightedWidgets[index] as LayoutWidget
                var currentWeight = match.weights[orientation]
                val matchAnchors = match.anchors

                if (currentWeight < 0.0f) {

                  if (chain.hasComplexWeights) {
                    system.addEquality(matchAnchors[offset + 1].solverValue, matchAnchors[offset].solverValue, 0, 4)
                    continue
                  }

                  currentWeight = 1.0f
                }

                if (currentWeight == 0.0f) {

                  system.addEquality(matchAnchors[offset + 1].solverValue, matchAnchors[offset].solverValue, 0, 8)

                } else {

                  if (lastMatch != null) {

                    val lastAnchors = lastMatch.anchors
                    val begin = lastAnchors[offset].solverValue
                    val endOffset = offset + 1
                    val end = lastAnchors[endOffset].solverValue
                    val nextBegin = matchAnchors[offset].solverValue
                    val nextEnd = matchAnchors[endOffset].solverValue

                    val row = system.createRow()
                    row.constant = 0.0f

                    if (totalWeights != 0.0f && lastWeight != currentWeight) {

                      if (lastWeight == 0.0f) {

                        row.terms.put(begin, 1.0f)
                        row.terms.put(end, -1.0f)

                      } else if (currentWeight == 0.0f) {

                        row.terms.put(nextBegin, 1.0f)
                        row.terms.put(nextEnd, -1.0f)

                      } else {

                        val ratio = lastWeight / totalWeights / (currentWeight / totalWeights)

                        row.terms.put(begin, 1.0f)
                        row.terms.put(end, -1.0f)
                        row.terms.put(nextEnd, ratio)
                        row.terms.put(nextBegin, -ratio)
                      }

                    } else {

                      row.terms.put(begin, 1.0f)
                      row.terms.put(end, -1.0f)
                      row.terms.put(nextEnd, 1.0f)
                      row.terms.put(nextBegin, -1.0f)
                    }

                    system.addRow(row)
                  }

                  lastWeight = currentWeight
                  lastMatch = match
                }
              }
            }
          }

          if (firstVisible != null && (firstVisible === lastVisible || isChainPacked)) {

            val begin = first.anchors[offset]
            val lastAnchors = last.anchors
            val endOffset = offset + 1
            var end = lastAnchors[endOffset]

            val beginTarget = begin.target
            val beginTargetValue: SolverValue? = if (beginTarget != null) beginTarget.solverValue else null

            val endTarget = end.target
            val endTargetValue: SolverValue? = if (endTarget != null) endTarget.solverValue else null

            val firstBegin = firstVisible.anchors[offset]

            if (lastVisible != null) {
              end = lastVisible.anchors[endOffset]
            }

            if (beginTargetValue != null && endTargetValue != null) {

              val bias = if (orientation == 0) head.horizontalBias else head.verticalBias
              val beginMargin = firstBegin.getMargin()
              val endMargin = end.getMargin()

              system.addCentering(
                firstBegin.solverValue,
                beginTargetValue,
                beginMargin,
                bias,
                endTargetValue,
                end.solverValue,
                endMargin,
                7
              )
            }

          } else if (isChainSpread && firstVisible != null) {

            val matchCount = chain.matchCount
            val applyFixedEquality = matchCount > 0 && chain.widgetsCount == matchCount

            var previousVisible: LayoutWidget = firstVisible
            var current: LayoutWidget? = previousVisible

            while (current != null) {

              var next: LayoutWidget? = current.nextChainWidgets[orientation]

              while (next != null && next.visibility == 8) {
                next = next.nextChainWidgets[orientation]
              }

              if (next != null || current === lastVisible) {

                val anchors = current.anchors
                val beginAnchor = anchors[offset]
                val begin = beginAnchor.solverValue
                val beginTarget = beginAnchor.target

                var beginNext: SolverValue? = if (beginTarget != null) beginTarget.solverValue else null

                if (previousVisible !== current) {

                  beginNext = previousVisible.anchors[offset + 1].solverValue

                } else if (current === firstVisible) {

                  val firstTarget = first.anchors[offset].target

                  beginNext = if (firstTarget != null) firstTarget.solverValue else null
                }

                val beginMargin = beginAnchor.getMargin()
                val endOffset = offset + 1
                var endMargin = anchors[endOffset].getMargin()

                val endTarget: WidgetAnchor?
                val beginNextTarget: SolverValue?

                if (next != null) {

                  endTarget = next.anchors[offset]
                  beginNextTarget = endTarget.solverValue

                } else {

                  endTarget = last.anchors[endOffset].target
                  beginNextTarget = if (endTarget != null) endTarget.solverValue else null
                }

                val end = anchors[endOffset].solverValue

                if (endTarget != null) {
                  endMargin = endTarget.getMargin() + endMargin
                }

                var startMargin = previousVisible.anchors[endOffset].getMargin() + beginMargin

                if (begin != null && beginNext != null && beginNextTarget != null && end != null) {

                  if (current === firstVisible) {
                    startMargin = firstVisible.anchors[offset].getMargin()
                  }

                  if (current === lastVisible) {
                    endMargin = lastVisible!!.anchors[endOffset].getMargin()
                  }

                  system.addCentering(
                    begin,
                    beginNext,
                    startMargin,
                    0.5f,
                    beginNextTarget,
                    end,
                    endMargin,
                    if (applyFixedEquality) 8 else 5
                  )
                }
              }

              if (current.visibility != 8) {
                previousVisible = current
              }

              current = next
            }

          } else if (isChainSpreadInside && firstVisible != null) {

            val matchCount = chain.matchCount
            val applyFixedEquality = matchCount > 0 && chain.widgetsCount == matchCount

            var current: LayoutWidget? = firstVisible
            var previousVisible: LayoutWidget = firstVisible

            while (current != null) {

              var next: LayoutWidget? = current.nextChainWidgets[orientation]

              while (next != null && next.visibility == 8) {
                next = next.nextChainWidgets[orientation]
              }

              if (current !== firstVisible && current !== lastVisible && next != null) {

                if (next === lastVisible) {
                  next = null
                }

                val anchors = current.anchors
                val beginAnchor = anchors[offset]
                val begin = beginAnchor.solverValue
                val previousAnchors = previousVisible.anchors
                val endOffset = offset + 1
                val beginTarget = previousAnchors[endOffset].solverValue
                val beginMargin = beginAnchor.getMargin()
                val endMargin = anchors[endOffset].getMargin()

                val nextAnchor: WidgetAnchor?
                val beginNext: SolverValue?
                val beginNextTarget: SolverValue?

                if (next != null) {

                  nextAnchor = next.anchors[offset]
                  beginNext = nextAnchor.solverValue

                  val nextTarget = nextAnchor.target

                  beginNextTarget = if (nextTarget != null) nextTarget.solverValue else null

                } else {

                  nextAnchor = lastVisible!!.anchors[offset]
                  beginNext = if (nextAnchor != null) nextAnchor.solverValue else null
                  beginNextTarget = anchors[endOffset].solverValue
                }

                val totalEndMargin = if (nextAnchor != null) nextAnchor.getMargin() + endMargin else endMargin
                val startMargin = previousVisible.anchors[endOffset].getMargin() + beginMargin
                val strength = if (applyFixedEquality) 8 else 4

                if (begin != null && beginTarget != null && beginNext != null && beginNextTarget != null) {
                  system.addCentering(
                    begin,
                    beginTarget,
                    startMargin,
                    0.5f,
                    beginNext,
                    beginNextTarget,
                    totalEndMargin,
                    strength
                  )
                }
              }

              if (current.visibility != 8) {
                previousVisible = current
              }

              current = next
            }

            val begin = firstVisible.anchors[offset]
            val beginTarget = first.anchors[offset].target
            val lastAnchors = lastVisible!!.anchors
            val endOffset = offset + 1
            val end = lastAnchors[endOffset]
            val endTarget = last.anchors[endOffset].target

            if (beginTarget != null) {

              if (firstVisible !== lastVisible) {

                system.addEquality(begin.solverValue, beginTarget.solverValue, begin.getMargin(), 5)

              } else if (endTarget != null) {

                system.addCentering(
                  begin.solverValue,
                  beginTarget.solverValue,
                  begin.getMargin(),
                  0.5f,
                  end.solverValue,
                  endTarget.solverValue,
                  end.getMargin(),
                  5
                )
              }
            }

            if (endTarget != null && firstVisible !== lastVisible) {
              system.addEquality(end.solverValue, endTarget.solverValue, -end.getMargin(), 5)
            }
          }

          if ((isChainSpread || isChainSpreadInside) && firstVisible != null && firstVisible !== lastVisible) {

            val firstAnchors = firstVisible.anchors
            val begin = firstAnchors[offset]

            if (lastVisible == null) {
              lastVisible = firstVisible
            }

            val endOffset = offset + 1
            var end = lastVisible.anchors[endOffset]

            val beginTarget = begin.target
            val beginTargetValue: SolverValue? = if (beginTarget != null) beginTarget.solverValue else null

            val endTarget = end.target
            val endTargetValue: SolverValue? = if (endTarget != null) endTarget.solverValue else null

            if (last !== lastVisible) {

              val lastTarget = last.anchors[endOffset].target

              if (lastTarget != null) {
                centerTarget = lastTarget.solverValue
              }

            } else {
              centerTarget = endTargetValue
            }

            if (firstVisible === lastVisible) {
              end = firstAnchors[endOffset]
            }

            if (beginTargetValue != null && centerTarget != null) {

              val beginMargin = begin.getMargin()
              val endMargin = lastVisible.anchors[endOffset].getMargin()

              system.addCentering(
                begin.solverValue,
                beginTargetValue,
                beginMargin,
                0.5f,
                centerTarget,
                end.solverValue,
                endMargin,
                5
              )
            }
          }
        }
      }
    }

    @JvmStatic
    fun buildThemes(seleted: Int): ArrayList<QueueEntry> {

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

      return themesArrayList
    }

    @JvmStatic
    fun setInterOpen(context: Context, value: Boolean) {

      val preferences =
        context.getSharedPreferences((context.packageName + "_preferences"), 0)

      preferences.edit().apply {
        putBoolean("isInterOpen", value)
        apply()
      }

    }

    @JvmStatic
    fun setOutside(context: Context) {

      val preferences =
        context.getSharedPreferences((context.packageName + "_preferences"), 0)

      preferences.edit().apply {
        putBoolean("isOutside", true)
        apply()
      }

    }

    @JvmStatic
    fun setPremium(context: Context, value: Boolean) {

      val prefs =
        context.getSharedPreferences((context.packageName + "_preferences"), 0)

      prefs.edit().apply {
        putBoolean("isPremium", value)
        apply()
      }

    }

    @JvmStatic
    fun createColorDrawable(context: Context, entry: QueueEntry): ColorDrawable {

      return ColorDrawable(

        ContextColors.getColor(
          context,
          entry.animationBackground
        )
      )
    }

    @JvmStatic
    fun createGradientDrawable(context: Context, entry: QueueEntry): GradientDrawable {

      val gradient = GradientDrawable()

      val colors = intArrayOf(

        ContextColors.getColor(
          context,
          entry.backgroundTop
        ),

        ContextColors.getColor(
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
    fun createCornerGradientDrawable(context: Context, entry: QueueEntry): GradientDrawable {

      val gradient = GradientDrawable()

      val colors = intArrayOf(

        ContextColors.getColor(
          context,
          entry.backGradientStart
        ),

        ContextColors.getColor(
          context,
          entry.backGradientEnd
        )
      )

      gradient.colors = colors
      gradient.orientation = GradientDrawable.Orientation.TOP_BOTTOM
      gradient.gradientType = GradientDrawable.LINEAR_GRADIENT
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

    @JvmStatic
    fun loadMediaImage(iv: ImageView, media: Media?) {

      if (media != null) {

        val factory =
          b_2.f(iv.context)

        ((factory.o(
          ImageModel(
            media.pathForImage
          )
        )
          .o(

            R.drawable.ic_placeholder_36x36

          ) as p_2)
          .c() as p_2)
          .E(
            iv
          )
      }

    }

    @JvmStatic
    fun loadArtistImage(path: String?, iv: ImageView) {

      if (path != null) {

        val factory = b_2.f(iv.context)

        ((factory.o(
          ImageModel(
            path
          )
        )
          .o(

            R.drawable.ic_artist_placeholder

          ) as p_2)
          .c() as p_2)
          .E(
            iv
          )
      }

    }

    @JvmStatic
    fun loadVideoThumbnail(path: String?, iv: ImageView) {

      if (path != null) {

        val loader = b_2.f(iv.context)

        ((loader
          .n(path)
          .o(R.drawable.ic_placeholder_video) as p_2)
          .c() as p_2)
          .E(iv)
      }

    }

    @JvmStatic
    fun loadAlbumImage(path: String?, iv: ImageView) {

      if (path != null) {

        val factory = b_2.f(iv.context)

        ((factory.o(
          ImageModel(
            path
          )
        )
          .o(

            R.drawable.ic_album_placeholder

          ) as p_2)
          .c() as p_2)
          .E(
            iv
          )
      }

    }

    @JvmStatic
    fun setFavoriteIcon(iv: ImageView, favorite: Boolean) {

      val factory = b_2.f(iv.context)

      factory.m(
        if (favorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_empty
      )
        .E(iv)
    }

    @JvmStatic
    fun setResolutionText(tv: TextView, s: String?) {

      if (s != null && s != "") {

        try {

          val hasMultiplySign = StringSearch.containsChar(
            s,
            '×'
          )

          var destination: ArrayList<Int>? = null

          if (hasMultiplySign) {

            val matches: List<String> = StringSearch.splitOn(
              s,
              charArrayOf()
            )

            val listResponse: List<String>? = if (matches.isEmpty()) null else matches

            if (listResponse != null) {

              destination = ArrayList(
                IterableUtils.sizeOrDefault(listResponse, 10)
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

          } else if (StringSearch.containsChar(
              s,
              'x'
            )
          ) {

            val matches: List<String> = StringSearch.splitOn(
              s,
              charArrayOf()
            )

            val listResponse: List<String>? = if (matches.isEmpty()) null else matches

            if (listResponse != null) {

              destination = ArrayList(
                IterableUtils.sizeOrDefault(listResponse, 10)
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

          } else if (StringSearch.containsChar(
              s,
              'X'
            )
          ) {

            val matches: List<String> = StringSearch.splitOn(
              s,
              charArrayOf()
            )

            val listResponse: List<String>? = if (matches.isEmpty()) null else matches

            if (listResponse != null) {

              destination = ArrayList(
                IterableUtils.sizeOrDefault(listResponse, 10)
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

            tv.text = ""

          }

        } catch (e: Exception) {

          tv.text = ""

        }

      }

    }

    @JvmStatic
    fun getLongOrDefault(cursor: Cursor, index: Int): Long {

      return if (index != -1) {
        cursor.getLong(index)
      } else -1L
    }

    @JvmStatic
    fun getStringOrUnknown(cursor: Cursor, index: Int): String {

      var response = "Unknown"

      if (index != -1) {

        val string: String? = cursor.getString(index)

        if (string != null) {
          response = string
        }
      }

      return response
    }

    @JvmStatic
    fun createVideoPlayerIntent(context: Context, videoIds: ArrayList<Long>, index: Int, type: Boolean): Intent {

      val intent = Intent(
        context,
        VideoPlayerActivity::class.java
      )

      intent.putExtra(

        "currentVideosIds",

        CollectionConversions.toLongArray(videoIds)
      )

      intent.putExtra("currentVideoIndex", index)

      intent.putExtra("currentVideosType", type)

      return intent
    }

    @JvmStatic
    fun startVideoPlayer(context: Context, videoIds: ArrayList<Long>, index: Int) {

      context.startActivity(
        createVideoPlayerIntent(context, videoIds, index, false)
      )

    }

    @JvmStatic
    fun getPrimaryColor(context: Context): Int {

      return resolveThemeColor(
        android.R.attr.colorPrimary,
        context
      )

    }

    @JvmStatic
    fun resolveThemeColor(attr: Int, context: Context): Int {

      val typedValue = TypedValue()

      context.theme.resolveAttribute(attr, typedValue, true)

      return typedValue.data
    }
  }

  abstract fun getItemCount(): Int

  abstract fun isSelectedIndex(index: Int): Boolean

  abstract fun mapPoint(point: Point?): Point?

  abstract fun setCurrentIndex(index: Int)

  abstract fun setCropBounds(bounds: Rect)

  abstract fun getBoundsAt(index: Int): Rect

  abstract fun getSizeAt(index: Int): Int

  abstract fun getCapacity(): Int

  abstract fun addListener(listener: RenderListener)

  abstract fun removeListener(listener: RenderListener)

  abstract fun getRenderer(): Renderer

  abstract fun notifyDataChanged()

  abstract fun setTypefaceValue(typeface: Typeface?)

  fun postTypeface(paramTypeface: Typeface?) {

    Handler(Looper.getMainLooper()).post(
      SwitchRunnable(
        2,
        this,
        paramTypeface
      )
    )

  }

  fun postRunnableInt(paramInt: Int) {

    Handler(Looper.getMainLooper()).post(
      FailureCallbackRunnable(
        paramInt,
        0,
        this
      )
    )

  }
}
