/*
 * Turns one integer kind into one deferred action, so a single zero-argument function type can
 * stand in for many different callbacks. The receiver and argument fields are cast to whatever
 * that kind expects. A caller must therefore pair each kind with matching objects, or the cast
 * throws ClassCastException. invoke routes kinds 0 and 1 to createDescriptor and kind 14 to a
 * parameter-set update, returning those values. Every other kind runs perform for its side effects
 * and returns Unit.
 */
package app.support

import app.media.showSafely
import android.content.Intent
import android.widget.TextView
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import nt.test.musicplayerx.MusicPlayerApp
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import nt.test.musicplayerx.ui.details.video.FolderDetailsActivity
import nt.test.musicplayerx.ui.equalizer.EqualizerActivity
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import nt.test.musicplayerx.ui.folders.hidden.AcHiddenFolders
import nt.test.musicplayerx.ui.launcher.LauncherActivity
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity
import nt.test.musicplayerx.ui.settings.NewSettings
import nt.test.musicplayerx.utils.adsManager.loadInterstitialAd
import nt.test.musicplayerx.utils.adsManager.loadInterstitialAd2
import musicplayer.mp3player.musicapps.music.audioplayer.R
import app.ui.binders.DetailsItem
import app.ui.binders.DetailsMenuAction
import app.ui.binders.DeleteCallback
import app.media.ui.AddToPlaylistDialog
import app.playlist2.Playlist2
import app.folder.FolderInfo
import app.videofolder.VideoFolderFragment
import app.support.SingleValueFactory as SingleInstance
import factory.CreationContext
import app.base.LoadQueueItemCoroutine
import app.base.BaseMediaActivity
import equalizer2.EqualizerBand
import app.media.PlaybackSpeed
import utils.AppUtils
import app.concurrent.ConnectionUtils
import app.concurrent.Dispatchers
import coroutines.CoroutineLauncher
import ads.AdPlacement
import application.AppAction
import startup.LauncherCallback
import startup.LauncherAction
import parameters.ParameterSet
import scopes.ScopeStack
import androidx.work.CallbackLambda
import androidx.lifecycle.LambdaDispatcher2
import com.bumptech.glide.CommonHelpers
import com.bumptech.glide.ScopeHelpers

/**
 * One deferred action, selected by [kind]; [receiver] is the object acted upon and
 * [argument] the captured value.
 */
class ActionClickListener(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Builds a kind 1 listener for the given serializer, so its descriptor is an object descriptor
     * with the serial name "kotlin.Unit".
     */
    constructor(serializer: EnumOrObjectSerializer) : this(1, serializer, "kotlin.Unit")

    /**
     * For kind 0, returns the serializer's descriptorOverride when set. Otherwise it builds an
     * enum descriptor named by argument with one element per entry of values, in order. Any other
     * kind builds an OBJECT descriptor named by argument with no type parameters, configured
     * through a kind 7 CallbackLambda over the serializer.
     */
    fun createDescriptor(): SerialDescriptor {
        when (kind) {
            0 -> {
                val serializer = receiver as EnumOrObjectSerializer
                var descriptor = serializer.descriptorOverride
                if (descriptor == null) {
                    val serialName = argument as String
                    val values = serializer.values
                    // Element count is sized from the values, e.g. three enum values give a
                    // descriptor created with size 3 and then three addElement calls. The built
                    // descriptor is only returned here and is not assigned back to
                    // descriptorOverride.
                    val enumDescriptor = EnumValuesDescriptor(serialName, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        enumDescriptor.addElement(value.name, false)
                    }
                }
                return descriptor
            }
            else -> return ConnectionUtils.buildSerialDescriptor(
                argument as String,
                StructureKind.OBJECT,
                emptyArray<SerialDescriptor>(),
                CallbackLambda(receiver as EnumOrObjectSerializer, 7)
            )
        }
    }

    /**
     * Only kinds 0, 1 and 14 return a meaningful value; the rest return Unit after perform.
     */
    override fun invoke(): Any {
        return when (kind) {
            0, 1 -> createDescriptor()
            14 -> {
                // Receiver must be a function producing a ParameterSet, and argument must be
                // non-null or the !! throws. The same set is returned after the argument is
                // appended to its values.
                val parameters = (receiver as Function0<*>).invoke() as ParameterSet
                parameters.values.add(argument!!)
                parameters
            }
            else -> {
                perform()
                Unit
            }
        }
    }

    /**
     * invoke never sends kinds 0, 1 or 14 here. Any kind without its own branch, including those
     * above 15, falls to the last branch and pushes argument onto the front of the receiver's
     * parameterStack.
     */
    fun perform() {
        when (kind) {
            2 -> {
                val item = receiver as DetailsItem
                val activity = argument as DetailsActivity
                val path = item.path
                // A null path or a file missing on disk skips the options sheet and asks the view
                // model to delete the media instead, with a kind 1 DetailsMenuAction.
                if (path != null && File(path).exists()) {
                    val optionsSheet = activity.optionsListener
                    optionsSheet.song = item.toMedia()
                    // Removal is offered only under the "__PLAYLIST__" root type and only when the
                    // media id is none of 2, 3 or 4.
                    optionsSheet.canRemoveFromPlaylist = activity.getRootType() == "__PLAYLIST__" &&
                        activity.getMediaId() != 3L && activity.getMediaId() != 2L && activity.getMediaId() != 4L
                    optionsSheet.showSafely(activity.supportFragmentManager, "BS_Details_Options")
                } else {
                    activity.viewModel.deleteMedia(item.toMedia(), DetailsMenuAction(activity, 1))
                }
            }
            // Kinds 3, 5 and 10 all go through BaseMediaActivity.requestDelete and differ only in
            // the host and the DeleteCallback kind: 0, 2 and 9 respectively.
            3 -> {
                val activity = receiver as DetailsActivity
                val media = argument as Media
                BaseMediaActivity.requestDelete(activity, media, DeleteCallback(0, activity, media))
            }
            4 -> (receiver as EqualizerActivity).selectBand(argument as EqualizerBand, true)
            5 -> {
                val directories = receiver as AcDirectories
                val media = argument as Media
                BaseMediaActivity.requestDelete(directories, media, DeleteCallback(2, directories, media))
            }
            6 -> {
                val folders = receiver as AcHiddenFolders
                val viewModel = folders.viewModel
                val folderId = (argument as FolderInfo).id
                // Loads the folder by its id on the IO dispatcher inside the view model's scope,
                // so the work is tied to that view model rather than to the screen.
                CoroutineLauncher.launch(
                    ScopeHelpers.scopeOf(viewModel),
                    Dispatchers.io,
                    LoadQueueItemCoroutine(viewModel, folderId, null),
                    2
                )
            }
            7 -> {
                val dialog = receiver as AddToPlaylistDialog
                val playlist = argument as Playlist2
                val songId = dialog.songId
                // A single songId takes precedence over the songIds list. If both are null or no
                // listener is set, nothing is added, but the dialog is still dismissed.
                if (songId != null) {
                    dialog.listener?.addSong(playlist, songId)
                } else {
                    val songIds = dialog.songIds
                    if (songIds != null) {
                        dialog.listener?.addSongs(playlist, songIds)
                    }
                }
                // Dismissing with state loss allowed avoids the exception Android raises when the
                // fragment state has already been saved.
                dialog.dismissAllowingStateLoss()
            }
            8 -> {
                val context = (receiver as VideoFolderFragment).hostContext()
                val name = (argument as FolderInfo).name
                val intent = Intent(context, FolderDetailsActivity::class.java)
                intent.putExtra("folderDetailsFolderName", name)
                context.startActivity(intent)
            }
            9 -> {
                val activity = receiver as LauncherActivity
                // Ads load when the network is available or the user is not premium, so only an
                // offline premium user skips them. The splash interstitial additionally requires
                // that the launch intent's action is not VIEW.
                if (AppUtils.isNetworkAvailable(activity) || !CommonHelpers.isPremium(activity)) {
                    val app = argument as MusicPlayerApp
                    loadInterstitialAd2(
                        app, AdPlacement.PLAYER_ACTION_INTER_AD, true,
                        AppAction(app, 0), LambdaDispatcher2(app, 6)
                    )
                    if (activity.intent.action != "android.intent.action.VIEW" &&
                        (AppUtils.isNetworkAvailable(activity) || !CommonHelpers.isPremium(activity)) &&
                        activity.intent.action != "android.intent.action.VIEW"
                    ) {
                        activity.loadInterstitialAd(
                            AdPlacement.SPLASH_INTER_AD, false,
                            LauncherCallback(activity, 0), LauncherAction(activity, 1), LauncherAction(activity, 2)
                        )
                    }
                }
            }
            10 -> {
                val activity = receiver as NowPlayingActivity
                val media = argument as Media
                BaseMediaActivity.requestDelete(activity, media, DeleteCallback(9, activity, media))
            }
            11 -> (receiver as NowPlayingActivity).intentLauncher.launch(argument as Intent)
            12 -> {
                val activity = receiver as VideoPlayerActivity
                val viewModel = activity.viewModel
                // Cycles to the next playback speed.
                val nextSpeed = when (activity.viewModel.videoPlaybackSpeed.ordinal) {
                    0 -> PlaybackSpeed.SPEED_1
                    1 -> PlaybackSpeed.SPEED_1_5
                    2 -> PlaybackSpeed.SPEED_2
                    3 -> PlaybackSpeed.SPEED_0_5
                    else -> throw NoWhenBranchMatchedException()
                }
                // The new speed is stored first, so the label text, text size, player and toast
                // all read back the same value.
                viewModel.videoPlaybackSpeed = nextSpeed
                val view = argument as TextView
                view.text = activity.viewModel.videoPlaybackSpeed.value
                view.textSize = activity.viewModel.videoPlaybackSpeed.textSize
                val playerViewModel = activity.viewModel
                val speed = activity.viewModel.videoPlaybackSpeed
                playerViewModel.applyPlaybackSpeed(speed)
                val string = activity.getString(
                    R.string.video_speed_changed_to,
                    activity.viewModel.videoPlaybackSpeed.value
                )
                AppUtils.showToast(activity, string)
            }
            13 -> {
                val settings = receiver as NewSettings
                // The switch is set on and "showNowPlayingOnLock" stored true only if the launch
                // returns without throwing. On an exception the switch is forced off and the
                // preference is left untouched.
                try {
                    settings.intentLauncher.launch(argument as Intent)
                    settings.binding.lockScreenSwitch.isChecked = true
                    settings.viewModel.preferences.store.putBoolean("showNowPlayingOnLock", true)
                } catch (e: Exception) {
                    settings.binding.lockScreenSwitch.isChecked = false
                }
            }
            // Creates the value at most once. Once it is non-null, later calls ignore their
            // argument and keep the first instance.
            15 -> {
                val factory = receiver as SingleInstance
                if (factory.value == null) {
                    factory.value = factory.create(argument as CreationContext)
                }
            }
            else -> (receiver as ScopeStack).parameterStack.addFirst(argument as ParameterSet)
        }
    }
}
