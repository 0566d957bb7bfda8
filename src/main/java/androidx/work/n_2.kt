/*
 * Runs one of many unrelated callbacks from a single object: an integer mode, fixed at
 * construction, picks the behaviour, and `captured` holds what that behaviour needs. `invoke` is
 * the entry point. It casts its argument to the type the mode expects, then either handles it
 * inline or forwards it to `describeItem`, `onMessage`, `onItemsChanged`, `buildDescriptor` or
 * `visitNode`, which switch on mode again to pick a branch. Branches cast `captured` without
 * checking, so the mode and the type of `captured` must agree or a ClassCastException is thrown.
 * The behaviours cover future completion, error mapping, serial descriptor building, tree storage,
 * list screen updates and sleep timer choices.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package androidx.work

import android.app.Activity
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.q0_2
import app.playlist.AlbumSongCountCoroutine
import albums.AlbumsFragment
import app.playlist.EmptyStateRunnable
import app.artists.ArtistSongCountCoroutine
import app.artists.ArtistsFragment
import app.artists.ArtistsViewUpdater
import app.base.BaseMediaActivity
import builtins.DescriptorHolder
import builtins.SerializableHolder
import builtins.StringSerializer
import callbacks.DelayedActionRunnable
import collections.CollectionPrinter
import coroutines.CoroutineLauncher
import descriptors.DescriptorKind
import descriptors.IndexedDescriptor
import descriptors.SerialDescriptorBuilder
import app.home.callbacks.TimerFragment
import folders.directory.actions.DirectoryRunnable
import elements.TreeElement
import functions.Callback
import app.genre.tasks.GenreSongCountCoroutine
import app.genre.tasks.GenreViewUpdater
import app.genre.tasks.GenresFragment
import json.TreeNodeHolder
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import nt.test.musicplayerx.ui.lyrics.import_.LyricsImporter
import nt.test.musicplayerx.ui.search.video.AcVideoSearch
import nt.test.musicplayerx.ui.settings.NewSettings
import ranges.MatchRange
import app.recent.RecentVideosFragment
import results.RecoveredFailure
import runnables.SearchResultsRunnable
import serializers.ElementSerializer
import serializers.PairSerializerHolder
import serializers.PolymorphicHolder
import storage.StreamHolder
import app.concurrent.Dispatchers
import support.SerializationUtils
import text.StringUtils
import app.media.AppUtils
import app.media.SleepTimerOption
import app.videofolder.CountVideosCoroutine
import app.videofolder.VideoFolderFragment

// One class serving many callbacks; `mode` selects which one runs.
class n_2(
    @JvmField val captured: Any?,
    @JvmField val mode: Int
) : Lambda<Any?>(1), Callback {
    /**
     * Builds "name: serialName" for element i, reached from invoke for modes 6 and 8. Mode 6 reads
     * an IndexedDescriptor and any other mode reads a SerializableHolder. For example, an element
     * named id whose descriptor has serialName kotlin.Int gives "id: kotlin.Int".
     */
    fun describeItem(i: Int): String = when (mode) {
        6 -> {
            val h = captured as IndexedDescriptor
            "${h.elementNames[i]}: ${h.elementDescriptors[i].serialName}"
        }
        else -> {
            val e = captured as SerializableHolder
            "${e.elementNames[i]}: ${e.getElementDescriptor(i).serialName}"
        }
    }

    /**
     * Reached from invoke for modes 13 and 20. Mode 13 shows s as a toast on the captured
     * activity. Mode 20 ignores s and ends the captured LyricsImporter with RESULT_OK.
     */
    fun onMessage(s: String) {
        when (mode) {
            13 -> {
                val f = captured as BaseMediaActivity
                AppUtils.showToastMessage(f, s)
            }
            else -> {
                val activity = captured as LyricsImporter
                // The result is set before finish so it travels with the closing activity.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    /**
     * Takes a freshly loaded list for modes 14 to 19 and 21 and updates the screen held in
     * captured. The album, artist and genre branches share one pattern. They stop the refresh
     * spinner, then choose among progress, empty notice and list from the list size and the
     * scanning flag. Finally they either start a background count or clear the adapter.
     */
    fun onItemsChanged(list: List<Any?>) {
        when (mode) {
            14 -> {
                val directories = captured as AcDirectories
                directories.taskQueue.post(
                    null,
                    DirectoryRunnable(directories, list, 0)
                )
            }
            15 -> {
                val c0 = captured as AlbumsFragment
                c0.binding.swipeRefresh.isRefreshing = false
                // Example: while scanning with an empty list, the progress bar shows and the empty
                // notice stays hidden; once scanning is false with an empty list, the empty notice
                // shows instead.
                c0.binding.pbFragment.isVisible = MediaPlayerService.isScanning && list.isEmpty()
                c0.binding.lNoMediaFound.root.isVisible = !MediaPlayerService.isScanning && list.isEmpty()
                // The list view shows only when there is no empty notice and no scan running, so
                // during a scan it stays hidden even when items exist.
                c0.binding.rvFragment.isVisible = !c0.binding.lNoMediaFound.root.isVisible && !MediaPlayerService.isScanning
                c0.binding.gAllAlbums.isVisible = !list.isEmpty()
                if (!list.isEmpty()) {
                    val g = c0.adapter
                    // The count coroutine and the count label run only when the new size differs
                    // from the size in the adapter's i.f. Example: if the adapter holds 12 and the
                    // list has 12, nothing happens; if the list has 13, the coroutine starts and
                    // tvCount becomes "13".
                    if (g.i.f.size != list.size) {
                        CoroutineLauncher.launch(
                            com.bumptech.glide.c_2.F(c0),
                            Dispatchers.b,
                            AlbumSongCountCoroutine(list, null, c0)
                        )
                        c0.binding.tvCount.text = "${list.size}"
                    }
                } else {
                    // An empty result replaces the adapter contents with an empty list, passing
                    // the runnable along with it.
                    c0.adapter.d(
                        emptyList(),
                        EmptyStateRunnable(c0, 0)
                    )
                }
            }
            16 -> {
                val y = captured as ArtistsFragment
                y.binding.swipeRefresh.isRefreshing = false
                y.binding.pbFragment.isVisible = list.isEmpty() && MediaPlayerService.isScanning
                y.binding.lNoMediaFound.root.isVisible = list.isEmpty() && !MediaPlayerService.isScanning
                y.binding.rvFragment.isVisible = !y.binding.lNoMediaFound.root.isVisible && !MediaPlayerService.isScanning
                y.binding.gAllArtists.isVisible = list.isNotEmpty()
                if (list.isNotEmpty()) {
                    // Same rule as the album branch: a changed size starts
                    // ArtistSongCountCoroutine and updates tvCount, while an equal size leaves
                    // both alone.
                    if (list.size != y.adapter.i.f.size) {
                        CoroutineLauncher.launch(
                            com.bumptech.glide.c_2.F(y),
                            Dispatchers.b,
                            ArtistSongCountCoroutine(list, null, y)
                        )
                        y.binding.tvCount.text = "${list.size}"
                    }
                } else {
                    y.adapter.d(
                        emptyList(),
                        ArtistsViewUpdater(y, 0)
                    )
                }
            }
            17 -> {
                val c0 = captured as GenresFragment
                c0.binding.swipeRefresh.isRefreshing = false
                c0.binding.pbFragment.isVisible = MediaPlayerService.isScanning && list.isEmpty()
                c0.binding.lNoMediaFound.root.isVisible = !MediaPlayerService.isScanning && list.isEmpty()
                c0.binding.rvFragment.isVisible = !c0.binding.lNoMediaFound.root.isVisible && !MediaPlayerService.isScanning
                c0.binding.gAllGenres.isVisible = list.isNotEmpty()
                if (list.isNotEmpty()) {
                    // Genre branch follows the same pattern; an empty list is handed to the
                    // adapter together with a GenreViewUpdater.
                    if (c0.adapter.i.f.size != list.size) {
                        CoroutineLauncher.launch(
                            com.bumptech.glide.c_2.F(c0),
                            Dispatchers.b,
                            GenreSongCountCoroutine(list, null, c0)
                        )
                        c0.binding.tvCount.text = "${list.size}"
                    }
                } else c0.adapter.d(
                    emptyList(),
                    GenreViewUpdater(c0, 0)
                )
            }
            // Video folders skip the scanning check. A non-empty list goes straight to
            // CountVideosCoroutine and leaves the loading and empty views untouched. An empty list
            // hides the loading bar, shows the empty notice and submits an empty list.
            18 -> {
                if (list.isNotEmpty()) {
                    val c = captured as VideoFolderFragment
                    CoroutineLauncher.launch(
                        com.bumptech.glide.c_2.F(c),
                        Dispatchers.b, CountVideosCoroutine(list, null, c)
                    )
                } else {
                    val c = captured as VideoFolderFragment
                    c.binding.pbLoading.setVisibility(View.GONE)
                    c.binding.noVideoFound.root.setVisibility(View.VISIBLE)
                    c.adapter.submitList(emptyList())
                }
            }
            19 -> {
                val m = captured as RecentVideosFragment
                m.binding.pbLoading.isVisible = list.isEmpty() && MediaPlayerService.isScanning
                m.binding.noVideoFound.root.isVisible = list.isEmpty() && !MediaPlayerService.isScanning
                // Unlike the other list screens, the list is always passed on, empty or not,
                // together with a DelayedActionRunnable built with 10.
                m.adapter.d(
                    list,
                    DelayedActionRunnable(m, 10)
                )
            }
            else -> if (list.isNotEmpty()) {
                // The remaining mode, 21 from invoke, feeds the video search screen. The full
                // result set replaces mediaResults, and only items whose lower-cased title
                // contains the lower-cased query go to the adapter.
                val search = captured as AcVideoSearch
                search.mediaResults.clear()
                search.mediaResults.addAll(list)
                val matches = ArrayList<Any?>()
                // Example: with query "Live" and titles "Live Set" and "Studio", only "live set"
                // contains "live", so matches holds one item. Every element must be a Media or the
                // cast throws.
                for (element in search.mediaResults) if (
                    StringUtils.contains(
                        (element as Media).title.lowercase(Locale.ROOT),
                        search.binding.searchView.query.toString().lowercase()
                    )
                ) {
                    matches.add(element)
                }
                // The same matches list goes to both the adapter and the SearchResultsRunnable
                // built with 26.
                search.adapter.d(
                    matches,
                    SearchResultsRunnable(26, search, matches)
                )
            } else {
                // With no videos, the results list and the search box are hidden, the empty notice
                // is shown, and focus is moved to contentView.
                val search = captured as AcVideoSearch
                search.binding.rvSearch.visibility = View.GONE
                search.binding.lNoVideoFound.root.visibility = View.VISIBLE
                search.binding.searchView.visibility = View.GONE
                search.binding.contentView.requestFocus()
            }
        }
    }

    /**
     * Fills the SerialDescriptorBuilder for modes 4, 5, 7 and 9. Elements are added in call order,
     * which fixes their indices.
     */
    fun buildDescriptor(a: SerialDescriptorBuilder) {
        when (mode) {
            4 -> {
                // When primary or its descriptor is null, the builder gets an empty annotation
                // list rather than null.
                val b2 = (captured as PairSerializerHolder).primary
                val list = b2?.descriptor?.annotations ?: emptyList()
                a.annotations = list
            }
            5 -> {
                SerializationUtils.serializer(String.Companion)
                // "type" is added first, at index 0, with a string serializer; "value" follows at
                // index 1.
                SerialDescriptorBuilder.element(
                    a,
                    "type",
                    StringSerializer.b
                )
                val f = captured as PolymorphicHolder
                // Example: a baseClass whose simpleName is Shape gives the value descriptor the
                // name "kotlinx.serialization.Polymorphic<Shape>" with DescriptorKind.DEFAULT.
                SerialDescriptorBuilder.element(
                    a,
                    "value",
                    SerializationUtils.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + f.baseClass.simpleName + '>',
                        DescriptorKind.DEFAULT,
                        arrayOf(),
                        q0_2.k
                    )
                )
                val b2 = f.annotations
                // Assigning replaces whatever annotations the builder already held.
                a.annotations = b2
            }
            7 -> {
                val d = (captured as DescriptorHolder).annotations
                a.annotations = d
            }
            else -> {
                // Mode 9 builds three elements, first, second and third, at indices 0, 1 and 2.
                // Both second and third must be ElementSerializer or the cast throws.
                val a1 = captured as PairSerializerHolder
                SerialDescriptorBuilder.element(a,"first",a1.primary.descriptor)
                SerialDescriptorBuilder.element(a,"second",(a1.second as ElementSerializer).descriptor
                )
                SerialDescriptorBuilder.element(
                    a,
                    "third",
                    (a1.third as ElementSerializer).descriptor
                )
            }
        }
    }

    /**
     * Mode 10 stores element in the captured TreeNodeHolder under the last entry of its path,
     * which must be a String; an empty path makes last() throw. Any other mode, 11 in practice,
     * writes element into the captured ObjectRef so the caller can read it after the callback
     * returns.
     */
    fun visitNode(element: TreeElement) {
        when (mode) {
            10 -> {
                val c = captured as TreeNodeHolder
                c.putElement(c.path.last() as String, element)
            }
            else -> (captured as Ref.ObjectRef<TreeElement>).element = element
        }
    }

    /**
     * Modes 0 to 22 have cases here; every other value falls to the final StreamHolder branch.
     */
    override fun invoke(o: Any?): Any? = when (mode) {
        0 -> {
            // A null throwable means normal completion, which is only checked with require against
            // b.isDone. A CancellationException cancels b, passing true. Any other error is stored
            // with its cause unwrapped when present; for example, a wrapper around an IOException
            // stores the IOException.
            val e = o as Throwable?
            if (e == null) require((captured as o_2).b.isDone)
            else when (e) {
                is CancellationException -> (captured as o_2).b.cancel(true)
                else -> {
                    val b2 = (captured as o_2).b
                    b2.setException(e.cause ?: e)
                }
            }
            Unit
        }
        // Printing the collection itself would recurse into its own toString, so a self-reference
        // prints as "(this Collection)".
        1 -> if (o === (captured as CollectionPrinter)) "(this Collection)" else o.toString()
        2 -> StringUtils.substring(captured as CharSequence, o as MatchRange)
        // Maps a throwable through the captured Callback and keeps the result only when its
        // message equals the original's message or the original's toString(); otherwise it gives
        // null. Example: for IllegalStateException("bad"), a returned error with message "bad" is
        // kept and one with "other" gives null.
        3 -> {
            val e = o as Throwable
            val b = captured as Callback
            val e1 = try {
                val e1 = b.invoke(e) as Throwable
                if (e.message == e1.message || e1.message == e.toString()) e1 else null
            } catch (e1: Throwable) {
                // If the callback throws, or returns something that is not a Throwable, that error
                // goes to f_2.q0 and the returned value is used instead.
                com.bumptech.glide.f_2.q0(e1)
            }
            (if (e1 is RecoveredFailure) null else e1) as Throwable?
        }
        4 -> {
            buildDescriptor(o as SerialDescriptorBuilder)
        }
        5 -> {
            buildDescriptor(o as SerialDescriptorBuilder)
        }
        6 -> describeItem((o as Number).toInt())
        7 -> {
            buildDescriptor(o as SerialDescriptorBuilder)
        }
        8 -> describeItem((o as Number).toInt())
        9 -> {
            buildDescriptor(o as SerialDescriptorBuilder)
        }
        10 -> visitNode(o as TreeElement)
        11 -> visitNode(o as TreeElement)
        // Ignores o and returns captured, cast to ElementSerializer.
        12 -> captured as ElementSerializer
        13 -> onMessage(o as String)
        14 -> onItemsChanged(o as List<Any?>)
        15 -> onItemsChanged(o as List<Any?>)
        16 -> onItemsChanged(o as List<Any?>)
        17 -> onItemsChanged(o as List<Any?>)
        18 -> onItemsChanged(o as List<Any?>)
        19 -> onItemsChanged(o as List<Any?>)
        20 -> onMessage(o as String)
        21 -> onItemsChanged(o as List<Any?>)
        22 -> {
            val option = o as SleepTimerOption
            // Options are matched by ordinal: 0 stops the timer, 1 to 4 start it, 5 opens a
            // TimerFragment dialog, and any higher ordinal does nothing.
            when (option.ordinal) {
                0 -> {
                    val settings = captured as NewSettings
                    with(settings.viewModel.serviceConnection) {
                        // -1 is written to timerEnd, and the running timer, if any, is cancelled.
                        state.timerEnd.setValue(-1L)
                        timer?.cancel()
                    }
                    AppUtils.showToastRes(R.string.timer_stopped, settings)
                }
                1, 2, 3, 4 -> {
                    val settings = captured as NewSettings
                    with(settings) {
                        viewModel.startSleepTimer(option.time)
                        // TIMER_60 uses timer_set_for_h with 1, while the other started options
                        // pass option.time to timer_set_for_m; for example, a time of 30 formats
                        // timer_set_for_m with 30.
                        if (option == SleepTimerOption.TIMER_60) {
                            val string = getString(R.string.timer_set_for_h, 1)
                            AppUtils.showToastMessage(this, string)
                        }
                        else {
                            val string = getString(R.string.timer_set_for_m, option.time)
                            AppUtils.showToastMessage(this, string)
                        }
                    }
                }
                5 -> {
                    val c0 = captured as NewSettings
                    // The dialog is shown under the tag "BS_Settings_Sleep_Timer_Dialog", through
                    // which the fragment manager can look it up.
                    AppUtils.showDialogSafely(
                        TimerFragment(), c0.supportFragmentManager, "BS_Settings_Sleep_Timer_Dialog"
                    )
                }
            }
            Unit
        }
        else -> {
            (captured as StreamHolder).closed = true
            Unit
        }
    }
}
