/*
 * r0_2 packs many unrelated zero-argument actions into one class: the kind fixed at construction
 * picks a branch, and that branch casts arg to the type it needs. invoke returns a value for kinds
 * 0–5, 7, 9, 13, 14 and any other number. For kinds 6, 8, 10, 11 and 12 it runs performAction for
 * its side effects and returns Unit. In performAction, every kind other than 6, 8, 10 and 11 falls
 * to the else branch, 12 included. If arg does not match the kind, the cast throws
 * ClassCastException.
 */
package androidx.lifecycle

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import androidx.work.n_2
import app.concurrent.ConnectionUtils
import com.bumptech.glide.f_2
import common.ContextHolder
import compat.DrawableLoader
import connection.TlsConnection
import databinding.NumberPickerDialogBinding
import descriptors.ContextualDescriptor
import descriptors.IndexedDescriptor
import descriptors.PrimitiveType
import descriptors.TypeDescriptor
import functions.ActionCallback
import holder.RefHolder
import java.io.File
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.MusicPlayerApp
import nt.test.musicplayerx.service.MediaPlayerService
import nt.test.musicplayerx.ui.lyrics.import_.LyricsImporter
import params.ParameterList
import app.playback.service.PlaybackServiceBase
import player.PlayerBuilder
import player.PlayerImpl
import serializers.PolymorphicHolder
import session.SessionController
import sql.SharedStatement
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import app.db.AppDatabase
import app.home.callbacks.TimerFragment
import app.media.AppUtils

// Holds several lambda bodies; [kind] selects which one runs on [arg].
class r0_2(val arg: Any?, val kind: Int) : Lambda<Any?>(0), ActionCallback {
    /**
     * Runs only side effects and returns nothing; invoke calls it for kinds 6, 8, 10, 11 and 12.
     */
    fun performAction() {
        when (kind) {
            6 -> {
                (arg as MusicPlayerApp).interAd = null
            }
            8 -> {
                val receiver = arg as ResultReceiver?
                receiver?.send(473, Bundle.EMPTY)
            }
            10 -> {
                val fragment = arg as TimerFragment
                // Total minutes from the two pickers, for example hour 1 and minute 30 give 90.
                val minutes = fragment.binding.npHour.value * 60 + fragment.binding.npMinute.value
                fragment.viewModel.setSleepTimer(minutes)
                // Under an hour the toast shows minutes only. At 120 with minute 0 it shows hours
                // only. At 90 with minute 30 it shows hours and minutes.
                if (minutes <= 59) {
                    AppUtils.showToastMessage(fragment.mContext, fragment.getString(R.string.timer_set_for_m, minutes))
                } else if (fragment.binding.npMinute.value == 0) {
                    AppUtils.showToastMessage(fragment.mContext, fragment.getString(R.string.timer_set_for_h, fragment.binding.npHour.value))
                } else {
                    AppUtils.showToastMessage(fragment.mContext, fragment.getString(R.string.timer_set_for_h_m, fragment.binding.npHour.value, fragment.binding.npMinute.value))
                }
                // Dismisses even after the fragment's state has been saved, so no
                // IllegalStateException is thrown at that point.
                fragment.dismissAllowingStateLoss()
            }
            11 -> {
                val importer = arg as LyricsImporter
                // When connected, a non-null lyricsUrl is loaded into the web view and the early
                // return skips the toast; a null URL does nothing at all.
                if (AppUtils.isNetworkConnected(importer)) {
                    importer.lyricsUrl?.let { url: String ->
                        importer.binding.webView.loadUrl(url)
                    }
                    return
                }
                AppUtils.showToastLongRes(R.string.no_internet_connection, importer)
            }
            else -> {
                (arg as databinding.RenameDialogBaseBinding).inputEditText.setText("")
            }
        }
    }

    /**
     * Each branch's last expression is the result; the Unit branches exist only to run
     * performAction.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                l_2.d(arg as c1_2)
            }
            1 -> {
                val statement = arg as SharedStatement
                statement.acquire()
            }
            2 -> {
                val config = arg as OpenHelperConfig
                // noBackupFilesDir exists from API 23, and only a named database can be given a
                // path there; otherwise the name is passed through unchanged.
                val helper = if (Build.VERSION.SDK_INT >= 23 && config.name != null && config.useNoBackupDirectory) {
                    val file = File(config.context.noBackupFilesDir, config.name)
                    OpenHelper(config.context, file.absolutePath, RefHolder(null, 18), config.callback, config.allowDataLossOnRecovery)
                } else {
                    OpenHelper(config.context, config.name, RefHolder(null, 18), config.callback, config.allowDataLossOnRecovery)
                }
                // The write-ahead logging choice from the config is applied before the helper is
                // handed back.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }
            3 -> {
                (arg as Array<Any?>).iterator()
            }
            4 -> {
                val holder = arg as PolymorphicHolder
                // Builds a descriptor under the polymorphic serial name with no type parameters,
                // then ContextualDescriptor ties it to the holder's base class.
                val descriptor = ConnectionUtils.buildDescriptor("kotlinx.serialization.Polymorphic", PrimitiveType.INSTANCE, arrayOf<TypeDescriptor>(), n_2(holder, 5))
                ContextualDescriptor(descriptor, holder.baseClass)
            }
            5 -> {
                val descriptor = arg as IndexedDescriptor
                ConnectionUtils.hashCodeOf(descriptor, descriptor.typeParameters)
            }
            6 -> {
                performAction()
                Unit
            }
            7 -> {
                SessionController((arg as MediaPlayerService).controller)
            }
            8 -> {
                performAction()
                Unit
            }
            9 -> {
                var bitmap: Bitmap? = null
                val drawable = DrawableLoader.getDrawable((arg as ContextHolder).context, R.drawable.ic_placeholder)
                if (drawable != null) {
                    val width = drawable.intrinsicWidth
                    val height = drawable.intrinsicHeight
                    if (drawable is BitmapDrawable) {
                        // A BitmapDrawable without a bitmap cannot be converted, so it throws
                        // instead of returning null.
                        if (drawable.bitmap == null) {
                            throw IllegalArgumentException("bitmap is null")
                        }
                        // The drawable's own bitmap is reused when its size matches the intrinsic
                        // size; otherwise a filtered scaled copy is made.
                        bitmap = if (width == drawable.bitmap.width && height == drawable.bitmap.height) {
                            drawable.bitmap
                        } else {
                            Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
                        }
                    } else {
                        // The current bounds are saved because drawing needs bounds of
                        // 0,0,width,height, and the caller's bounds are put back afterwards.
                        val bounds = drawable.bounds
                        val left = bounds.left
                        val top = bounds.top
                        val right = bounds.right
                        val bottom = bounds.bottom
                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        drawable.setBounds(0, 0, width, height)
                        drawable.draw(Canvas(bitmap))
                        drawable.setBounds(left, top, right, bottom)
                    }
                }
                // Null when the placeholder drawable could not be loaded.
                bitmap
            }
            10 -> {
                performAction()
                Unit
            }
            11 -> {
                performAction()
                Unit
            }
            12 -> {
                performAction()
                Unit
            }
            13 -> {
                val service = arg as PlaybackServiceBase
                val builder = PlayerBuilder(service)
                val player = PlayerImpl(builder)
                player.applyConfig(service.playerConfig)
                // Turns off the player's handling of audio becoming noisy.
                player.setHandleAudioBecomingNoisy(false)
                val callback = service.sessionCallback
                // The session callback is attached as a listener only when the service has one.
                if (callback != null) {
                    player.addListener(callback)
                }
                player
            }
            // handshake!! throws NullPointerException when no handshake exists. Each peer
            // certificate is cast to X509Certificate, so any other certificate type throws
            // ClassCastException.
            14 -> {
                (arg as TlsConnection).handshake!!.peerCertificates().map { it as X509Certificate }
            }
            else -> {
                // Wraps the single argument in a one-element mutable list.
                ParameterList(arrayOf<Any?>(arg as p0_2).toMutableList())
            }
        }
    }
}
