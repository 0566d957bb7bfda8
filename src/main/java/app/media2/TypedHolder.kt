/*
 * Packs many unrelated roles into one class: the constructor's integer type and the untyped data
 * field select the role. Each method casts data to the object it needs, so a method works only on
 * instances built with matching data. The roles include byte reading over an InputStream with ID3
 * peeking, a composite over an array of ChunkLoaders, reflective instance creation and a
 * GifHeaderParser pool. View tracking collects visible root views and reports output-device state
 * as JSON. The companion fans log calls out to every tree.
 */
package app.media2

import accessibility.ViewCommand
import adlog.AdLogger
import android.app.UiModeManager
import android.content.Context
import android.os.Handler
import android.util.Base64
import android.view.View
import android.view.ViewParent
import app.ads.pair.ChunkLoader
import app.imageloader.Logger
import app.imageloader.ParsableBytes
import audio.AudioRenderer
import audio.SinkErrorTask
import blocks.Block
import callbacks.Callback
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.button.MaterialButtonToggleGroup
import connection.ConnectionPoolImpl
import construction.ObjectFactory
import devicestate.StateJson
import devicestate.StatusSwitch
import devicestatealt.AltStateJson
import devicestatealt.AltStatusSwitch
import di.InstanceProvider
import enums.EnumOrdinals
import extractor.PeekableInput
import frames.FramePredicate
import gif.GifHeaderParser
import id3.Id3Decoder
import inject.Provider
import jsonio.JsonIoException
import listeners.Listener
import logging.LogTrees
import org.json.JSONException
import org.json.JSONObject
import outputstate.OutputStatus
import reflection.ReflectionHelper
import session.AdSession
import sessionalt.AltAdSession
import sessions.SessionRegistry
import sessionsalt.AltSessionRegistry
import shared.EndOfDataException
import shared.EventDispatcher
import shared.Reader
import state.StateHolder
import tasks.TaskRunner
import tracking.ChildCallback
import tracking.ViewProcessor
import trackingalt.AltChildCallback
import trackingalt.AltViewProcessor
import utils.Util
import viewcompat.ViewHelper
import viewcompat.ViewLayoutHelper
import walker.TreeWalker
import walkeralt.AltTreeWalker
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.EnumSet
import java.util.IdentityHashMap
import java.util.Queue
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

class TypedHolder : ByteConverter, Reader, com.bumptech.glide.manager.q_2, Callback, Listener, ChunkLoader,
    ViewCommand, Provider, ObjectFactory, ViewProcessor, AltViewProcessor {

    /**
     * toJsonInfo, findRootViews, createInstance, getDataClass and toString branch on this value;
     * the other methods ignore it and rely only on what data holds.
     */
    var type: Int = 0
    /**
     * Its runtime class must fit the method called, for example an InputStream for readFully or
     * skip, a ParsableBytes for readId3Metadata, an Array<ChunkLoader> for the loader methods or a
     * Queue for recycle; a mismatch throws ClassCastException.
     */
    var data: Any? = null

    constructor(data1: Any?, i: Int) {
        type = i
        data = data1
    }

    /**
     * Fills data from defaultData, so types 6, 10, 22 and 23 get their fixed objects and any other
     * type gets an empty ArrayDeque.
     */
    constructor(i: Int) : this(defaultData(i), i)

    companion object {

        // Each tree receives its own copy of args, so a tree that alters the array cannot change
        // what the next tree sees.
        @JvmStatic
        fun dispatchDebug(message: String?, vararg args: Any?) {
            for (tree in LogTrees.trees) {
                val copy = Arrays.copyOf(args, args.size)
                tree.javaClass
                tree.d(message, *copy)
            }
        }

        // Uses the same per-tree copying as dispatchDebug, at verbose level.
        @JvmStatic
        fun dispatchTrace(message: String?, vararg args: Any?) {
            for (tree in LogTrees.trees) {
                val copy = Arrays.copyOf(args, args.size)
                tree.javaClass
                tree.v(message, *copy)
            }
        }

        // Accepts only base64 image data URLs: the text must start with data:image and contain a
        // comma, and the part before the first comma must end with ;base64. For
        // "data:image/png;base64,<payload>" the prefix is "data:image/png;base64", and only
        // <payload> is decoded with the default flags. Each failed check, and malformed base64,
        // throws IllegalArgumentException.
        @JvmStatic
        fun decodeDataUrl(dataUrl: String): ByteArrayInputStream {

            if (!dataUrl.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }

            val i: Int = dataUrl.indexOf(',')

            when (i) {
                -1 -> throw IllegalArgumentException("Missing comma in data URL.")
            }

            val prefix: String = dataUrl.substring(0, i)

            if (!prefix.endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }

            return ByteArrayInputStream(Base64.decode(dataUrl.substring(i + 1), 0))
        }

        // Type 10 gets a 10-byte ParsableBytes, the size of the ID3 header that readId3Metadata
        // peeks into. Type 22 gets a connection pool in minutes, 23 a ThreadLocal and 6 null.
        // Every other type gets an empty ArrayDeque, which recycle uses as its queue.
        private fun defaultData(i: Int): Any? {

            return when (i) {
                6 -> null
                10 -> ParsableBytes(10)
                22 -> ConnectionPoolImpl(TaskRunner.INSTANCE, TimeUnit.MINUTES)
                23 -> ThreadLocal<Any>()
                else -> {
                    val hexChars: CharArray = Util.hexChars
                    ArrayDeque<Any>(0)
                }
            }
        }
    }

    /**
     * Same as type 22 from defaultData, but with a time unit chosen by the caller.
     */
    constructor(timeUnit: TimeUnit) : this(
        ConnectionPoolImpl(TaskRunner.INSTANCE, timeUnit),
        22
    )

    /**
     * The no-argument form is type 23 with a fresh ThreadLocal.
     */
    constructor() : this(23)

    constructor(behavior: SwipeDismissBehavior<*>) {
        type = 15
        data = behavior
        // Both values are clamped into 0..1, which leaves 0.1 and 0.6 unchanged; d starts at 0, a
        // value that dismissView tests.
        behavior.f = Math.min(Math.max(0.0f, 0.1f), 1.0f)
        behavior.g = Math.min(Math.max(0.0f, 0.6f), 1.0f)
        behavior.d = 0
    }

    constructor(buttonToggleGroup: MaterialButtonToggleGroup) : this(buttonToggleGroup, 13)

    constructor(block: Block) : this(block, 21)

    constructor(renderer: AudioRenderer) : this(renderer, 8)

    constructor(drm: com.google.android.exoplayer2.drm.b_2) : this(drm, 9)

    constructor(delegate: ConnectionPoolImpl) : this(delegate, 22)

    /**
     * Type 17 expects data to be a parameterized EnumSet type, such as EnumSet<TimeUnit>, and
     * returns an empty set of its first type argument. Every other type expects data to be a
     * no-argument Constructor and invokes it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(): Any? {
        return when (type) {

            17 -> {
                val enumSetType: Type = data as Type

                // A raw EnumSet type carries no argument from which to read the element class, so
                // it is rejected.
                if (enumSetType !is ParameterizedType) {
                    throw JsonIoException("Invalid EnumSet type: " + (data as Type).toString())
                }

                val elementType: Type = enumSetType.actualTypeArguments[0]

                // A wildcard or type-variable argument is not a Class and cannot be passed to
                // EnumSet.noneOf.
                if (elementType !is Class<*>) {
                    throw JsonIoException("Invalid EnumSet type: " + (data as Type).toString())
                }

                // The element class is only known at runtime; the cast just satisfies the generic bound.
                EnumSet.noneOf(elementType as Class<TimeUnit>)
            }

            else -> {
                // Reflection failures are rethrown unchecked; for InvocationTargetException the
                // constructor's own exception becomes the cause instead of the wrapper.
                try {
                    (data as Constructor<*>).newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(data as Constructor<*>)
                                + "' with no args", e
                    )
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(data as Constructor<*>)
                                + "' with no args", e.cause
                    )
                } catch (e: IllegalAccessException) {
                    val holder: StateHolder = ReflectionHelper.holder
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Starts from a StateJson or AltStateJson object and adds noOutputDevice, derived from the UI
     * mode. A normal mode maps deviceType to 2, a television to 1, and anything else or a missing
     * UiModeManager to 3. Only deviceType 1 reads the live output status; other devices use status
     * 2. Type 19 uses the first set of sources and every other type the Alt set.
     */
    override fun toJsonInfo(view: View): JSONObject {

        when (type) {

            19 -> {
                var deviceType = 3
                val networkJsonInfo: JSONObject = StateJson.create(
                    0, 0, 0, 0
                )

                val manager: UiModeManager? = com.bumptech.glide.d_2.D
                if (manager != null) {
                    // 1: UI_MODE_TYPE_NORMAL, 4: UI_MODE_TYPE_TELEVISION
                    deviceType = when (manager.currentModeType) {
                        1 -> 2
                        4 -> 1
                        else -> 3
                    }
                }

                val status: Int = if (deviceType == 1) com.bumptech.glide.e_2.e else 2

                // The flag is true only when the mapping entry for the status ordinal is 1.
                val noOutputDevice: Boolean = when (StatusSwitch.mapping[EnumOrdinals.ordinal(status)]) {
                    1 -> true
                    else -> false
                }

                // A JSONException is only logged, and the object is still returned without the
                // flag.
                try {
                    networkJsonInfo.put("noOutputDevice", noOutputDevice)
                } catch (e: JSONException) {
                    com.bumptech.glide.f_2.M("Error with setting output device status", e)
                }

                return networkJsonInfo
            }
        }

        var deviceType = 3
        val networkJsonInfo: JSONObject = AltStateJson.create(
            0, 0, 0, 0
        )

        val manager: UiModeManager? = StateHolder.uiModeManager
        if (manager != null) {
            deviceType = when (manager.currentModeType) {
                1 -> 2
                4 -> 1
                else -> 3
            }
        }

        val status: Int = if (deviceType == 1) OutputStatus.current else 2

        val noOutputDevice: Boolean = when (AltStatusSwitch.mapping[EnumOrdinals.ordinal(status)]) {
            1 -> true
            else -> false
        }

        try {
            networkJsonInfo.put("noOutputDevice", noOutputDevice)
        } catch (e: JSONException) {
            AdLogger.error("Error with setting output device status", e)
        }

        return networkJsonInfo
    }

    override fun dismissView(view: View): Boolean {
        // data must be the SwipeDismissBehavior stored by the type-15 constructor.
        val behavior: SwipeDismissBehavior<*> = (data as SwipeDismissBehavior<*>)

        if (behavior.canSwipeDismissView(view)) {

            val animatorMap: WeakHashMap<*, *>? = ViewHelper.animatorMap
            val isRtl: Boolean = (1 == ViewLayoutHelper.getLayoutDirection(view))

            // With d at its constructor value 0, a right-to-left view slides left by its width and
            // a left-to-right view slides right; d of 1 reverses both cases, and any other value
            // always slides right.
            val dismissToLeft: Boolean = ((0 == behavior.d && isRtl)
                    || (1 == behavior.d && !isRtl))

            if (dismissToLeft) {
                ViewHelper.offsetLeftAndRight(-view.width, view)
            } else {
                ViewHelper.offsetLeftAndRight(view.width, view)
            }

            // The view is fully transparent after the move; true reports it dismissed, while a
            // refused view is left untouched and false is returned.
            view.alpha = 0f

            behavior.javaClass

            return true
        }

        return false
    }

    /**
     * Collects the distinct root views of every tracked session whose view is currently visible,
     * ordered by ascending z. Type 19 reads SessionRegistry and any other type AltSessionRegistry;
     * a missing registry yields an empty list.
     */
    fun findRootViews(): ArrayList<View> {
        when (type) {
            19 -> {
                val result: ArrayList<View> = ArrayList()
                val ref: SessionRegistry? = SessionRegistry.instance

                if (ref == null) return result

                @Suppress("UNCHECKED_CAST")
                val views: Collection<AdSession> = ref.getSessions() as Collection<AdSession>

                // The map compares by identity, so deduplication uses the same object rather than
                // equals; its capacity is sized from the session count.
                val countedViews = IdentityHashMap<View, View>(
                    3 + (2 * views.size)
                )

                for (view in views) {

                    val v: View? = view.viewRef.get() as View?

                    if (v != null) {

                        // Visible only if attached, shown and no ancestor is fully transparent.
                        var isShown = false
                        if (v.isAttachedToWindow && v.isShown) {
                            isShown = true
                            var parent: View? = v
                            // The walk climbs only through View parents and stops at the first
                            // parent that is not a View.
                            while (parent != null) {
                                if (parent.alpha == 0f) {
                                    isShown = false
                                    break
                                }
                                val viewParent: ViewParent? = parent.parent
                                parent = if (viewParent is View) viewParent else null
                            }
                        }

                        if (isShown) {

                            val rootView: View? = v.rootView

                            if (rootView != null) {

                                val alreadyExists: Boolean = countedViews.containsKey(rootView)

                                if (!alreadyExists) {
                                    countedViews[rootView] = rootView
                                    val depth: Float = rootView.z

                                    var i: Int = result.size

                                    // Insertion sort by z: the new root moves left only past
                                    // strictly higher z, so roots with equal z keep their arrival
                                    // order. Existing z values [0, 2] and a new root at 1 stop at
                                    // index 1, giving [0, 1, 2].
                                    while (i > 0 && (result[i - 1].z > depth)) {
                                        i = i - 1
                                    }

                                    result.add(i, rootView)
                                }
                            }
                        }
                    }
                }

                return result
            }

            else -> {
                val result: ArrayList<View> = ArrayList()
                val ref: AltSessionRegistry? = AltSessionRegistry.instance

                if (ref == null) return result

                @Suppress("UNCHECKED_CAST")
                val windowRefs: Collection<AltAdSession> = ref.getSessions() as Collection<AltAdSession>

                val countedViews = IdentityHashMap<View, View>(
                    3 + (2 * windowRefs.size)
                )

                // Applies the same visibility check, deduplication and z-ordering as the type 19
                // branch, over the Alt registry's sessions.
                for (windowRef in windowRefs) {

                    val v: View? = windowRef.viewRef.get() as View?

                    if (v != null) {

                        var isShown = false
                        if (v.isAttachedToWindow && v.isShown) {
                            isShown = true
                            var parent: View? = v
                            while (parent != null) {
                                if (parent.alpha == 0f) {
                                    isShown = false
                                    break
                                }
                                val viewParent: ViewParent? = parent.parent
                                parent = if (viewParent is View) viewParent else null
                            }
                        }

                        if (isShown) {

                            val rootView: View? = v.rootView

                            if (rootView != null) {

                                val alreadyExists: Boolean = countedViews.containsKey(rootView)

                                if (!alreadyExists) {
                                    countedViews[rootView] = rootView
                                    val depth: Float = rootView.z

                                    var i: Int = result.size

                                    while (i > 0 && (result[i - 1].z > depth)) {
                                        i = i - 1
                                    }

                                    result.add(i, rootView)
                                }
                            }
                        }
                    }
                }

                return result
            }
        }
    }

    override fun getBufferedPositionUs(): Long {
        // Takes the lowest buffered position across loaders, skipping any that report
        // Long.MIN_VALUE; if all do, or the array is empty, the result is Long.MIN_VALUE. Values
        // 5000, MIN_VALUE and 3000 give 3000.
        var bufferedPositionUs: Long = Long.MAX_VALUE

        @Suppress("UNCHECKED_CAST")
        val chunkSources: Array<ChunkLoader> = (data as Array<ChunkLoader>)

        for (chunkSource in chunkSources) {
            val status: Long = chunkSource.getBufferedPositionUs()
            if (status != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, status)
            }
        }

        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    override fun getDataClass(): Class<*> {
        // Only type 0 reports ByteBuffer, matching what wrapBuffer returns; other types report
        // InputStream.
        return (when (type) {
            0 -> ByteBuffer::class.java
            else -> InputStream::class.java
        } as Class<*>)
    }

    override fun get(): Any {
        // data must be an InstanceProvider whose value is a Context; a null package name throws.
        val context: Context = ((data as InstanceProvider).get()) as Context
        return (context.getPackageName()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method"))
    }

    override fun notifyViews(
        view: View,
        state: JSONObject,
        callback: ChildCallback,
        isRoot: Boolean,
        isTopLevel: Boolean
    ) {

        // Each visible root view is handed to the walker together with data as the processor, plus
        // the caller's state and isTopLevel.
        for (view in findRootViews()) {
            (data as ViewProcessor).let { (callback as TreeWalker).visitChild(view, it, state, isTopLevel) }
        }
    }

    override fun getNextLoadPositionUs(): Long {
        // Applies the same rule as getBufferedPositionUs to next load positions; continueLoading
        // treats MIN_VALUE as meaning no loader has more to load.
        var nextLoadPositionUs: Long = Long.MAX_VALUE

        @Suppress("UNCHECKED_CAST")
        val chunkSources: Array<ChunkLoader> = (data as Array<ChunkLoader>)

        for (chunkSource in chunkSources) {
            val status: Long = chunkSource.getNextLoadPositionUs()
            if (status != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, status)
            }
        }

        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    override fun isLoading(): Boolean {
        @Suppress("UNCHECKED_CAST")
        val chunkSources: Array<ChunkLoader> = (data as Array<ChunkLoader>)

        // Returns true as soon as any loader is loading; an empty array gives false.
        for (chunkSource in chunkSources) {
            if (chunkSource.isLoading()) {
                return true
            }
        }

        return false
    }

    override fun notifyViewsInWindow(
        view: View,
        state: JSONObject,
        callback: AltChildCallback,
        isRoot: Boolean,
        isTopLevel: Boolean
    ) {

        for (view in findRootViews()) {
            (data as AltViewProcessor).let { (callback as AltTreeWalker).visitChild(view, it, state, isTopLevel) }
        }
    }

    /**
     * Logs under the MediaCodecAudioRenderer tag, then posts the error to the dispatcher's
     * handler; with no handler the error is only logged.
     */
    fun onAudioSinkError(exception: Exception) {
        Logger.error(
            "MediaCodecAudioRenderer", "Audio sink error", exception
        )

        val dispatcher: EventDispatcher = (data as AudioRenderer).eventDispatcher
        val handler: Handler? = dispatcher.handler as Handler?

        handler?.post(
            SinkErrorTask(dispatcher, exception, 0)
        )

    }

    override fun reevaluateBuffer(positionUs: Long) {
        @Suppress("UNCHECKED_CAST")
        val chunkSources: Array<ChunkLoader> = (data as Array<ChunkLoader>)
        // Forwards the same position to every loader in array order.
        for (chunkSource in chunkSources) {
            chunkSource.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Reads until byteCount bytes are in the buffer or the stream ends, and returns how many
     * arrived; a short read is not an error. EndOfDataException is thrown only when the stream is
     * already at its end. A byteCount of 4 on a stream holding 3 bytes returns 3, and a second
     * call throws; a byteCount of 0 returns 0 without reading.
     */
    @Throws(IOException::class)
    override fun readFully(byteCount: Int, buffer: ByteArray): Int {
        var available: Int = 0
        var bytesRead: Int = 0

        while (available < byteCount) {
            bytesRead = (data as InputStream).read(buffer, available, byteCount - available)
            if (bytesRead != -1) {
                available = available + bytesRead
            } else {
                break
            }
        }

        return if (available == 0 && bytesRead == -1) {
            throw EndOfDataException()
        } else {
            available
        }
    }

    /**
     * Each round takes the overall next load position and calls continueLoading on every loader
     * whose own next position equals it, or is at or before positionUs. With positions 100 and 200
     * and positionUs 150, only the first loader advances in a round. Rounds end when no loader
     * progresses or none has anything left to load. The result tells whether any round made
     * progress.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress: Boolean = false

        while (true) {
            val bufferedPositionUs: Long = getNextLoadPositionUs()

            if (bufferedPositionUs == Long.MIN_VALUE) {
                break
            }

            @Suppress("UNCHECKED_CAST")
            val isLoading: Array<ChunkLoader> = (data as Array<ChunkLoader>)

            var thisLoopProgress: Boolean = false

            for (chunkSource in isLoading) {
                val chunkSourceBufferedPositionUs: Long = chunkSource.getNextLoadPositionUs()

                if (chunkSourceBufferedPositionUs == bufferedPositionUs
                    || chunkSourceBufferedPositionUs != Long.MIN_VALUE && chunkSourceBufferedPositionUs <= positionUs
                ) {
                    thisLoopProgress = thisLoopProgress or chunkSource.continueLoading(positionUs)
                }
            }

            madeProgress = madeProgress or thisLoopProgress

            if (!thisLoopProgress) {
                break
            }
        }
        return madeProgress
    }

    override fun toString(): String {
        return when (type) {
            4 -> {
                // Type 4 appends the held object's own toString.
                super.toString() + "{fragment=" + (data as com.bumptech.glide.manager.x_2) + "}"
            }

            else -> {
                super.toString()
            }
        }
    }

    @Throws(IOException::class)
    override fun skip(byteCount: Long): Long {
        // A negative count skips nothing and returns 0.
        if (byteCount < 0) return 0

        var remaining: Long = byteCount

        while (remaining > 0) {
            var skip: Long = (data as InputStream).skip(remaining)
            if (skip <= 0) {
                // skip() made no progress; fall back to reading a single byte
                if ((data as InputStream).read() != -1) {
                    skip = 1
                } else {
                    // At end of stream the loop stops and reports the bytes skipped so far.
                    break
                }
            }

            remaining -= skip
        }

        // Asking to skip 10 on a stream with 6 bytes left returns 6.
        return byteCount - remaining
    }

    @Throws(IOException::class)
    override fun readUnsignedByte(): Short {
        // read() yields 0..255 or -1, so the returned Short is never negative; end of stream
        // throws instead of returning -1.
        val read: Int = (data as InputStream).read()
        if (read != -1) {
            return read.toShort()
        }
        throw EndOfDataException()
    }

    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        // Big-endian: the left call runs first and supplies the high byte, so bytes 0x12 then 0x34
        // give 0x1234 (4660). Either read can throw EndOfDataException.
        return (readUnsignedByte().toInt() shl 8) or readUnsignedByte().toInt()
    }

    /**
     * Peeks back-to-back ID3v2 tags starting at the current peek position, decoding only the first
     * tag and stepping over later ones by length. It stops when fewer than 10 bytes can be peeked
     * or the next bytes are not an ID3 header. The peek position is then left just past all tags
     * found.
     */
    @Throws(EOFException::class, InterruptedIOException::class)
    fun readId3Metadata(
        n: PeekableInput,
        d: FramePredicate?
    ): Metadata? {
        var bytesPeeked = 0
        var metadata: Metadata? = null

        while (true) {
            try {
                n.peekFully(
                    (data as ParsableBytes).bytes,
                    0,
                    10
                )
            } catch (e: EOFException) {
                break
            }

            (data as ParsableBytes).let { it.setPosition(0) }

            // 0x494433 is the "ID3" tag identifier
            if ((data as ParsableBytes).readUnsignedInt24() != 4801587) {
                break
            }

            (data as ParsableBytes).let { it.skipBytes(3) }
            // The three skipped bytes are the version and flags; the next four hold the body size
            // as a synchsafe integer with 7 bits per byte. A 1000-byte body gives a tagLength of
            // 1010 including the header.
            val length: Int = (data as ParsableBytes).readSynchSafeInt()
            val tagLength: Int = 10 + length
            // Only the first tag is copied in full, as its 10 header bytes from the scratch buffer
            // plus the peeked body, and then decoded by Id3Decoder.
            if (metadata == null) {
                val id3Data = ByteArray(tagLength)
                System.arraycopy((data as ParsableBytes).bytes, 0, id3Data, 0, 10)
                n.peekFully(
                    id3Data,
                    10,
                    length
                )

                metadata = Id3Decoder(d).decode(
                    tagLength,
                    id3Data
                )
            } else {
                // Later tags are stepped over by body length, because their header has already
                // been peeked.
                n.advancePeekPosition(length)
            }

            bytesPeeked = bytesPeeked + tagLength
        }

        // Rewinds and re-advances by the total tag length, so tags of 1010 and 60 bytes leave the
        // peek position 1070 bytes ahead.
        n.resetPeekPosition()
        n.advancePeekPosition(bytesPeeked)
        return metadata
    }

    /**
     * Always wraps the array without copying it, whatever the type.
     */
    override fun wrapBuffer(bytes: ByteArray): Any {
        return (ByteBuffer.wrap(bytes) as Any)
    }

    /**
     * Clears the parser's buffer and header, then offers it to the queue held in data; the method
     * is synchronized on this holder.
     */
    @Synchronized
    fun recycle(parser: GifHeaderParser) {
        parser.buffer = null
        parser.header = null
        @Suppress("UNCHECKED_CAST")
        (data as Queue<GifHeaderParser>).offer(
            parser
        )
    }
}
