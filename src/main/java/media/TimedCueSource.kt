/*
 * Holds two untyped slots, first and second, whose meaning depends on the type code chosen at
 * construction. As a timed cue source, second holds sorted event times (a List<Long> for type 0, a
 * LongArray otherwise) and first holds the matching cues, looked up by index. Other paths cast the
 * same slots differently. They can apply window insets to a bottom sheet view, create an instance
 * of a class held in first, post JSON payloads to a p2.h_2 handler held in second, or format a
 * string held in first. Each method assumes the slots were filled by the matching constructor,
 * otherwise its casts fail.
 */
package media

import android.view.View
import android.view.ViewGroup
import b8.n_2
import b8.w_2
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import d6.b_2
import d6.h_2
import app.receiver.t0_2
import java.io.Serializable
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import o0.b2_2
import o0.u
import org.json.JSONObject
import app.imageloader.f0_2

@Suppress("UNCHECKED_CAST")
class TimedCueSource : u, n_2<Any?>, e9.a_2, h_2 {

    // Selects which of the behaviours below this instance provides.
    @JvmField
    val type: Int
    /**
     * Cue lists, a payload, a class, a callback or a format string, depending on the constructor
     * used.
     */
    @JvmField
    var first: Any? = null
    /**
     * Event times, a handler, padding or a wrapper, depending on the constructor used.
     */
    @JvmField
    var second: Any? = null

    constructor(type: Int) {
        this.type = type
        // Only types 3 and 5 pre-build their slots here: first gets an o8.c_2 (argument 0 or 1)
        // and second wraps it with v3.d_2. Every other type leaves both slots null.
        when (type) {
            5 -> {
                val core = o8.c_2(1)
                first = core
                second = v3.d_2(core, 20)
            }
            3 -> {
                val core = o8.c_2(0)
                first = core
                second = v3.d_2(core, 19)
            }
        }
    }

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * The parameter order differs from the previous constructor so that the two overloads stay
     * distinct, and both slots are assigned directly.
     */
    constructor(second: Any?, first: Serializable?, type: Int) {
        this.type = type
        this.second = second
        this.first = first
    }

    fun setPayload(payload: JSONObject?) {
        if (type == 4) {
            first = payload
        } else {
            first = payload
        }
    }

    constructor(_koin: p2.h_2) {
        this.type = 8
        this.first = _koin
        // second starts as an empty ConcurrentHashMap, and first keeps the given handler.
        this.second = ConcurrentHashMap<Any, Any>()
    }

    constructor(handler: p2.h_2?, type: Int) {
        this.type = type
        // Only second is set, to the handler that postWithSet, postWithSetAlt and flush cast and
        // call. first stays null until setPayload.
        second = handler
    }

    override fun getEventTimeCount(): Int {
        return if (type == 0) {
            (second as List<*>).size
        } else {
            (second as LongArray).size
        }
    }

    constructor(callback: t0_2?, padding: f1.a_2?) {
        this.type = 0
        this.first = callback
        this.second = padding
    }

    override fun h(): Any? {
        try {
            // first must be a Class, and any failure during creation is rethrown with the class
            // named in the message.
            return w_2.a.b(first as Class<Any>)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of " + (first as Class<*>) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }

    fun postWithSet(json: JSONObject?, ids: HashSet<*>?, timestamp: Long) {
        // Type 4 wraps the call in s8.d_2 and passes it to the handler's k; other types wrap it in
        // b9.d_2 and pass it to j. The trailing 0 is the only difference from postWithSetAlt.
        if (this.type == 4) {
            (second as p2.h_2).k(
                s8.d_2(
                    this,
                    ids,
                    json,
                    timestamp,
                    0
                )
            )
        } else {
            (second as p2.h_2).j(
                b9.d_2(
                    this,
                    ids,
                    json,
                    timestamp,
                    0
                )
            )
        }
    }

    fun flush() {
        if (this.type == 4) {
            (second as p2.h_2).k(
                s8.c_2(
                    this
                )
            )
        } else {
            (second as p2.h_2).j(
                b9.c_2(
                    this
                )
            )
        }
    }

    /**
     * Same dispatch as postWithSet, but passes 1 as the last wrapper argument.
     */
    fun postWithSetAlt(json: JSONObject?, ids: HashSet<*>?, timestamp: Long) {
        if (this.type == 4) {
            (second as p2.h_2).k(
                s8.d_2(
                    this,
                    ids,
                    json,
                    timestamp,
                    1
                )
            )
        } else {
            (second as p2.h_2).j(
                b9.d_2(
                    this,
                    ids,
                    json,
                    timestamp,
                    1
                )
            )
        }
    }

    override fun getEventTime(index: Int): Long {
        return if (type == 0) {
            // Both bounds conditions go to f_2.U before the element is read.
            f_2.U(index >= 0)
            val list = second as List<Long>
            f_2.U(index < list.size)
            list[index]
        } else {
            f_2.U(index >= 0)
            val times = second as LongArray
            f_2.U(index < times.size)
            times[index]
        }
    }

    override fun getCues(time: Long): List<b_2> {
        if (type == 0) {
            // An index of -1 yields an empty list, and any other index selects the cue list stored
            // at the same position in first.
            val index = f0_2.c(second as List<Long>, time, false)
            return if (index == -1) {
                Collections.emptyList()
            } else (first as List<List<b_2>>)[index]
        } else {
            val index = f0_2.f(second as LongArray, time, false)
            if (index != -1) {
                val cue = (first as Array<b_2>)[index]
                // A cue identical to b_2.t is treated as no cue and returns an empty list.
                if (cue !== b_2.t) {
                    return Collections.singletonList(cue)
                }
            }
            return Collections.emptyList()
        }
    }

    override fun getNextEventTimeIndex(time: Long): Int {
        val notFound = -1
        if (type == 0) {
            val list = second as List<Long>
            // Collections.binarySearch needs the list sorted ascending. A miss returns -(insertion
            // point)-1, so inv() gives the first index with a larger time.
            var index: Int = Collections.binarySearch(list, time)
            if (index < 0) {
                index = index.inv()
            } else {
                // Step past every entry equal to the searched time.
                val size = list.size
                do {
                    index++
                } while (index < size && list[index].compareTo(time) == 0)
            }
            // Example with times [10,20,20,30]: time 20 steps to index 3, time 25 inverts to 3,
            // and time 40 reaches 4, which equals the size, so -1 is returned.
            return if (index < list.size) index else notFound
        } else {
            val times = second as LongArray
            val index = f0_2.b(times, time, false)
            return if (index < times.size) index else notFound
        }
    }

    /**
     * Requires the two-argument callback constructor, with first a t0_2 holding a
     * BottomSheetBehavior and second the view's initial padding.
     */
    override fun k(view: View, insets: b2_2): b2_2 {
        val callback = first as t0_2
        val padding = second as f1.a_2
        val start = padding.a
        val end = padding.c
        val bottom = padding.d
        val impl = insets.a
        val systemBars = impl.f(7)
        val gestures = impl.f(32)
        val behavior = callback.c as BottomSheetBehavior<*>
        behavior.w = systemBars.b
        val isRtl = e_2.B(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val adjustBottom = behavior.o
        // Bottom padding becomes the inset plus the original bottom padding, for example inset 48
        // plus padding 16 gives 64.
        if (adjustBottom) {
            val insetBottom = insets.a()
            behavior.v = insetBottom
            paddingBottom = insetBottom + bottom
        }
        val left = systemBars.a
        if (behavior.p) {
            // In RTL the end padding sits on the left. With start 16, end 8 and a left inset of
            // 24, RTL gives 32 and LTR gives 40.
            paddingLeft = (if (isRtl) end else start) + left
        }
        val right = systemBars.c
        if (behavior.q) {
            paddingRight = (if (!isRtl) end else start) + right
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var changed = false
        // Each margin is written only when its flag is on and the value differs, so unchanged
        // insets leave the layout params alone.
        if (behavior.s && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            changed = true
        }
        if (behavior.t && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            changed = true
        }
        if (behavior.u) {
            val top = systemBars.b
            if (layoutParams.topMargin != top) {
                layoutParams.topMargin = top
                changed = true
            }
        }
        // Reassigning layoutParams is what makes the view pick up the new margins, so it happens
        // only after a real change.
        if (changed) {
            view.layoutParams = layoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val useGestureInsets = callback.b
        if (useGestureInsets) {
            behavior.m = gestures.d
        }
        // behavior.I() runs only when a bottom or gesture value may have changed above.
        if (adjustBottom || useGestureInsets) {
            behavior.I()
        }
        // The insets are returned unchanged, so they are not consumed.
        return insets
    }

    override fun a(value: Int): String {
        // first is a format string, for example "%d left" with value 3 gives "3 left".
        return String.format(Locale.getDefault(), first as String, value)
    }
}
