package app.ads.pair

import analytics.AnalyticsCollector
import analytics.ExceptionEvent
import analytics.StringEvent
import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import android.webkit.WebView
import app.callbacks.ComponentListener
import app.imageloader.ValueHolder
import app.language.AppUtils
import billing.PriceData
import checks.Checks
import common.VideoEventDispatcher
import common.VideoSize
import consumers.ValueConsumer
import events.ValueEvent
import extractor.SeekMap
import extractor.UnseekableSeekMap
import listeners.ValueListener
import messaging.MessageHandler
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import nt.test.musicplayerx.ui.details.video.FolderDetailsActivity
import nt.test.musicplayerx.ui.language.LanguageActivity
import nt.test.musicplayerx.ui.premium.PremiumActivity
import nt.test.musicplayerx.ui.search.audio.SearchActivity
import nt.test.musicplayerx.ui.search.video.AcVideoSearch
import nt.test.musicplayerx.ui.selection.audio.SelectionActivity
import nt.test.musicplayerx.utils.adsManager.InterAdPair
import receivers.ValueReceiver
import tasks.TaskHandle
import video.SurfaceTextureView
import java.io.Serializable

/**
 * Runs one of several actions chosen by type. The target and argument must have the runtime
 * classes that branch casts to, or run throws ClassCastException.
 */
class SearchResultsRunnable(
    val type: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val exoPlayer = target as ProgressiveLoader
                val timeline = argument as SeekMap
                // When stream headers are present, the given seek map is replaced by an unseekable
                // one built with the same sentinel duration tested below.
                exoPlayer.seekMap =
                    if (exoPlayer.streamHeaders == null) timeline else UnseekableSeekMap(-9223372036854775807L)
                // Duration still comes from the incoming timeline, even when seekMap was replaced.
                exoPlayer.durationUs = timeline.getDurationUs()
                // Live only when the length is unknown and the timeline reports the sentinel
                // duration.
                exoPlayer.isLive = !exoPlayer.isLengthKnown && timeline.getDurationUs() == -9223372036854775807L
                exoPlayer.dataType = if (exoPlayer.isLive) 7 else 1
                exoPlayer.listener.onSourceInfoRefreshed(exoPlayer.durationUs, timeline.isSeekable(), exoPlayer.isLive)
                // Preparation finishes once. Later refreshes only update fields and notify the
                // listener.
                if (!exoPlayer.prepared) {
                    exoPlayer.maybeFinishPrepare()
                }
            }
            1 -> {
                val handle = target as TaskHandle

                val message = handle.message
                // This branch never completes normally; it always ends in an exception.
                Checks.throwIfNotNull(message)

                // the call that follows always runs on a null receiver
                throw NullPointerException()
            }

            2 -> {
                val player = target as ValueHolder
                val listener = argument as ValueListener
                listener.onValue(player.getValue())
            }
            3 -> {
                val listener = target as VideoEventDispatcher
                val data = argument as String
                val collector = (listener.eventListener as ComponentListener).player.analyticsCollector as AnalyticsCollector
                val eventTime = collector.generateReadingEventTime()
                // Event code 1019 pairs with StringEvent here, and 1030 with ExceptionEvent in
                // branch 5.
                collector.reportEvent(eventTime, 1019, StringEvent(eventTime, data, 0))
            }
            4 -> {
                val listener = target as VideoEventDispatcher
                val deviceInfoData = argument as VideoSize
                val player = (listener.eventListener as ComponentListener).player
                // The size is stored before event 25 goes out, so listeners reading the player see
                // the new value.
                player.videoSize = deviceInfoData
                player.listeners.sendEvent(25, ValueEvent(deviceInfoData, 17))
            }
            5 -> {
                val listener = target as VideoEventDispatcher
                val error = argument as Exception
                val collector = (listener.eventListener as ComponentListener).player.analyticsCollector as AnalyticsCollector
                val eventTime = collector.generateReadingEventTime()
                collector.reportEvent(eventTime, 1030, ExceptionEvent(eventTime, error, 0))
            }
            6 -> {
                val view = target as SurfaceTextureView
                val surfaceTexture = argument as SurfaceTexture

                // The old texture and surface are kept so they can be released after the swap.
                // Either may be null on the first call.
                val surface = view.getSurfaceTexture
                val surface2 = view.getSurface
                val newSurface = Surface(surfaceTexture)

                view.getSurfaceTexture = surfaceTexture
                view.getSurface = newSurface

                // Every player moves to the new surface before the old ones are released, so none
                // is left drawing to a released surface.
                for (holder in view.listeners) {
                    holder.player.setVideoOutput(newSurface)
                }

                surface?.release()
                surface2?.release()
            }
            // Branches 7 to 18 pass target and argument unchanged to static helpers, after casting
            // them.
            7 -> com.vungle.ads.z_2.a(
                (target as com.vungle.ads.z_2),
                (argument as com.vungle.ads.f3_2)
            )
            8 -> com.vungle.ads.c0_2.f(
                (target as com.vungle.ads.d0_2),
                (argument as com.vungle.ads.f3_2)
            )
            9 -> com.vungle.ads.x0_2.b(
                (target as com.vungle.ads.d1_2),
                (argument as com.vungle.ads.f3_2)
            )
            10 -> com.vungle.ads.internal.x_2.e(
                (target as com.vungle.ads.internal.y_2),
                (argument as com.vungle.ads.f3_2)
            )
            11 -> com.vungle.ads.internal.l1_2.a(
                (target as com.vungle.ads.internal.l1_2),
                (argument as com.vungle.ads.f3_2)
            )
            12 -> com.vungle.ads.internal.load.e_2.b(
                (target as com.vungle.ads.internal.load.i_2),
                (argument as com.vungle.ads.internal.downloader.n_2)
            )
            13 -> com.vungle.ads.internal.network.l_2.b(
                (target as com.vungle.ads.internal.network.l_2),
                (argument as String)
            )
            14 -> ValueReceiver.deliver(
                (target as ValueReceiver),
                (argument as Serializable)
            )
            15 -> com.vungle.ads.internal.platform.b_2.b(
                (target as com.vungle.ads.internal.platform.b_2),
                (argument as ValueConsumer)
            )
            16 -> MessageHandler.handleMessage(
                (target as MessageHandler),
                (argument as String)
            )
            17 -> com.vungle.ads.internal.ui.o_2.b(
                (target as com.vungle.ads.internal.ui.o_2),
                (argument as WebView)
            )
            18 -> com.vungle.ads.internal.util.i_2.a(
                (target as Context),
                (argument as com.vungle.ads.internal.util.i_2)
            )

            19 -> {
                val activity = target as DetailsActivity
                val mediaList = argument as List<Media>
                (activity.getViewModel().selectedMedia.d() as Media?)?.let { activity.highlightMedia(it) }
                activity.binding.rvDetails.g0(0)
                // The last argument is 2 on the audio screens and 0 on the video screens in this
                // class.
                AppUtils.updateIndexBar(
                    activity.binding.rvDetails,
                    activity.getViewModel().getSortType(),
                    mediaList.isEmpty(),
                    2
                )
                activity.adapter.notifyDataSetChanged()
            }

            20 -> {
                val activity = target as FolderDetailsActivity
                val mediaList = argument as List<Media>
                activity.adapter.notifyDataSetChanged()
                AppUtils.updateIndexBar(
                    activity.binding.rvDetails,
                    activity.getViewModel().getSortType(),
                    mediaList.isEmpty(),
                    0
                )
            }

            21 -> {
                val activity = target as LanguageActivity
                val ad = argument as InterAdPair

                // A paused activity does not show the ad now. The flag defers it until the next
                // resume.
                if (activity.isResumed) {
                    ad.showAd(activity)
                } else {
                    activity.showAdOnResume = true
                }
            }

            22 -> {
                // Roles are swapped here: target is the price and may be null, and argument is the
                // activity. A null price leaves the display unchanged.
                val price = target as PriceData?
                val activity = argument as PremiumActivity
                price?.let {
                    activity.updatePriceDisplay(0, it.formattedPrice)
                }
            }

            23 -> {
                val activity = target as SearchActivity
                val mediaList = argument as List<Media>

                AppUtils.updateIndexBar(
                    activity.binding.rvSearch,
                    activity.getViewModel().getSortType(),
                    mediaList.isEmpty(),
                    2
                )

                // The empty state follows the adapter's own contents, not mediaList. mediaList
                // only feeds the index bar.
                if (activity.mediaAdapter.i.f.isEmpty()) {
                    activity.binding.rvSearch.visibility = View.GONE
                    activity.binding.lNoMediaFound.root.visibility = View.VISIBLE
                } else {
                    activity.binding.rvSearch.visibility = View.VISIBLE
                    activity.binding.lNoMediaFound.root.visibility = View.GONE

                    (activity.getViewModel().selectedMedia.d() as Media?)?.let {
                        SearchActivity.updateSelectionFlags(activity, it)
                    }
                }
                activity.mediaAdapter.notifyDataSetChanged()
            }

            24 -> {
                val activity = target as SearchActivity
                val mediaList = argument as ArrayList<Media>

                // Unlike branch 23, the list is always made visible, and the placeholder is shown
                // alongside it when mediaList is empty.
                activity.binding.rvSearch.visibility = View.VISIBLE
                activity.binding.lNoMediaFound.root.visibility =
                    if (mediaList.isEmpty()) View.VISIBLE else View.GONE
                AppUtils.updateIndexBar(
                    activity.binding.rvSearch,
                    activity.getViewModel().getSortType(),
                    mediaList.isEmpty(),
                    2
                )
                activity.mediaAdapter.notifyDataSetChanged()
            }
            25 -> {
                val activity = target as AcVideoSearch
                val mediaList = argument as List<Media>

                var mediaAdapter = activity.adapter

                if (mediaAdapter.i.f.isEmpty()) {
                    activity.binding.rvSearch.visibility = View.GONE
                    activity.binding.lNoVideoFound.root.visibility = View.VISIBLE
                } else {
                    activity.binding.rvSearch.visibility = View.VISIBLE
                    activity.binding.lNoVideoFound.root.visibility = View.GONE
                }

                AppUtils.updateIndexBar(
                    activity.binding.rvSearch,
                    activity.getViewModel().getSortType(),
                    mediaList.isEmpty(),
                    0
                )
                mediaAdapter.notifyDataSetChanged()
            }
            26 -> {
                val activity = target as AcVideoSearch
                val mediaList = argument as ArrayList<Media>

                activity.binding.rvSearch.visibility = View.VISIBLE
                activity.binding.lNoVideoFound.root.visibility =
                    if (mediaList.isEmpty()) View.VISIBLE else View.GONE
                // Also reveals the search field and gives it focus.
                activity.binding.searchView.visibility = View.VISIBLE
                activity.binding.searchView.requestFocus()

                AppUtils.updateIndexBar(
                    activity.binding.rvSearch,
                    activity.getViewModel().getSortType(),
                    mediaList.isEmpty(),
                    0
                )
                activity.adapter.notifyDataSetChanged()
            }
            else -> {
                // Catches every type not listed above, including negatives and anything above 26,
                // so an unknown type is cast as SelectionActivity.
                val activity = target as SelectionActivity
                val mediaList = argument as List<Media>

                AppUtils.updateIndexBar(
                    activity.binding.rvSelection,
                    activity.getViewModel().getSortType(),
                    mediaList.isEmpty(),
                    2
                )
                activity.adapter.notifyDataSetChanged()
            }
        }
    }
}
