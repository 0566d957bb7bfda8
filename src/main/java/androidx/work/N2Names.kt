/*
 * Shims that let n_2's call sites compile against public members of ListAdapter, Handler,
 * kotlinx.serialization descriptors, the player connection and app runnables. Several cast a list
 * to the element type the target expects, so a list holding other element types fails at the
 * target, not here. Some return fixed values instead of reading library internals.
 */
package androidx.work

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.q0_2
import androidx.recyclerview.widget.ListAdapter
import app.genre.tasks.GenresFragment
import app.media.SleepTimerOption
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository
import folders.directory.actions.DirectoryRunnable
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.folders.directory.AcDirectories

// The short and library member names n_2 calls, over the app's and the libraries' public members.

/** ListAdapter's differ (R8 `i`); its current list is `f`. */
val ListAdapter<*, *>.i: ListAdapter<*, *> get() = this
/**
 * i returns the adapter itself, so i.f reads its currentList: an unmodifiable list of what was
 * last committed.
 */
val ListAdapter<*, *>.f: List<*> get() = currentList

/** ListAdapter.submitList(list, commitCallback) under its short name. */
@Suppress("UNCHECKED_CAST")
fun ListAdapter<*, *>.d(list: List<Any?>?, commitCallback: Runnable?) =
    (this as ListAdapter<Any?, *>).submitList(list, commitCallback)

/** The directory screen posts its list step on the main thread. */
val AcDirectories.taskQueue: Handler get() = Handler(Looper.getMainLooper())
/**
 * The token is attached as the message token at the current uptime. So r runs after messages
 * already queued for that time, and removeCallbacksAndMessages(token) on the same Handler removes
 * it.
 */
fun Handler.post(token: Any?, r: Runnable): Boolean = postAtTime(r, token, SystemClock.uptimeMillis())

/** The directory list as n_2 gets it (files). */
@Suppress("UNCHECKED_CAST")
fun DirectoryRunnable(directories: AcDirectories, items: List<Any?>, kind: Int) =
    DirectoryRunnable(directories, items as List<File>, kind)

/**
 * The cast is unchecked and erased, so elements are not type-checked as they are added here.
 */
@Suppress("UNCHECKED_CAST")
fun ArrayList<Any>.addAll(items: List<Any?>) = addAll(items as List<Any>)

/** The genres count step as a block for CoroutineLauncher.launch. */
@Suppress("UNCHECKED_CAST")
internal fun GenreSongCountCoroutine(list: List<Any?>, unused: Any?, fragment: GenresFragment): suspend CoroutineScope.() -> Unit =
    { app.genre.tasks.GenreSongCountCoroutine(list as List<Media>, fragment).run() }

/** The sleep timer's remaining time is posted to the repository's currentMediaId (see SleepTimer). */
val PlayerServiceConnection.state: MediaRepository get() = repo
val MediaRepository.timerEnd get() = currentMediaId
val SleepTimerOption.time: Int get() = minutes

// kotlinx.serialization descriptor members under the names the descriptor modes use.
val SerialDescriptor.elementNames: List<String> get() = List(elementsCount) { getElementName(it) }
/**
 * Builds a fresh list on every access; entry i equals getElementDescriptor(i).
 */
val SerialDescriptor.elementDescriptors: List<SerialDescriptor> get() = List(elementsCount) { getElementDescriptor(it) }

/** A polymorphic serializer's class annotations: none for one built through its public constructor. */
val PolymorphicSerializer<*>.annotations: List<Annotation> get() = emptyList()

/**
 * The element serializers of a Pair/Triple serializer are private in kotlinx; their descriptors are
 * the serializer descriptor's elements 0-2 (so these are read from an already built descriptor).
 */
class ElementDescriptorHolder(val descriptor: SerialDescriptor)
/**
 * getElementDescriptor throws IndexOutOfBoundsException past the last element, so third on a
 * Pair's two-element descriptor fails. primary is typed ElementDescriptorHolder, but second and
 * third are Any, so callers must cast before reading descriptor.
 */
val KSerializer<*>.primary get() = ElementDescriptorHolder(descriptor.getElementDescriptor(0))
val KSerializer<*>.second: Any get() = ElementDescriptorHolder(descriptor.getElementDescriptor(1))
val KSerializer<*>.third: Any get() = ElementDescriptorHolder(descriptor.getElementDescriptor(2))

/** The descriptor builder's element(builder, name, descriptor) under the class name n_2 calls it on. */
object DescriptorElements {
    // kotlinx requires unique element names, so adding a name twice throws
    // IllegalArgumentException. The element is added as non-optional, with no annotations.
    fun element(builder: ClassSerialDescriptorBuilder, name: String, descriptor: SerialDescriptor) =
        builder.element(name, descriptor)
}

/** The empty descriptor builder action. */
val q0_2.k: ClassSerialDescriptorBuilder.() -> Unit get() = {}

/** The JSON tree encoder stores each element under the key being written (the last key). */
fun MutableMap<String, kotlinx.serialization.json.JsonElement>.putElement(key: String, element: kotlinx.serialization.json.JsonElement) {
    // put replaces a stored element, so writing one key twice keeps the second element.
    put(key, element)
}
/**
 * Keys come in the map's iteration order, which is insertion order for a LinkedHashMap such as
 * mutableMapOf creates.
 */
val MutableMap<String, *>.path: List<String> get() = keys.toList()

/** A stream's closed flag. */
var java.util.concurrent.atomic.AtomicBoolean.closed: Boolean
    get() = get()
    set(value) = set(value)

/** `SerialDescriptorBuilder.element(builder, name, descriptor)` as n_2 writes it. */
val SerialDescriptorBuilder: DescriptorElements get() = DescriptorElements

/** The albums empty-state step with its arguments in n_2's order. */
fun EmptyStateRunnable(fragment: app.playlist.AlbumsFragment, kind: Int) = app.playlist.EmptyStateRunnable(kind, fragment)
