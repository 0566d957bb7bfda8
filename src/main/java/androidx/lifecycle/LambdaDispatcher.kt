/*
 * Runs many unrelated one-argument functions through one Function1 class: caseId is fixed at
 * construction and picks the branch of invoke, and the companion holds one shared instance per
 * case so callers can pass them as plain lambdas. Each branch casts its argument to the type that
 * case expects, so a wrong argument type throws ClassCastException. Cases 11–12 and 13–14 call
 * convert and buildDescriptor, which branch on caseId again to pick their variant. Any caseId that
 * invoke does not match, such as 20, reaches the class-name lookup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import sqlite.executeQuery
import sqlite.executeStatement
import sqlite.readDatabaseState
import sqlite.readDatabaseFlag
import sqlite.readDatabaseInfo
import queue.AlbumViewModel
import search.ArtistViewModel
import app.base.ModuleDefinitions
import app.home.callbacks.MusicBrowser
import app.concurrent.ConnectionUtils
import concurrent.Dispatcher
import concurrent.ExecutorDispatcher
import context.ContextElement
import folder.FolderViewModel
import app.playlist.dao.DataStoreProvider
import descriptors.SerialDescriptorBuilder
import app.ui.binders.DetailsViewModel
import encoding.QuotedStrings
import equalizer2.SearchViewModel as EqualizerViewModel
import history.HistoryViewModel
import app.editor.metadata.HomeViewModel
import json.DeferredDescriptor
import json.DescriptorSuppliers
import json.JsonNode
import lookup.CoroutineLauncher
import app.lyrics.actions.LyricsViewModel
import folders.directory.actions.MediaServiceRepository
import launcher.MiniPlayerViewModel
import naming.ClassNames
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.database.PlayerDatabase
import folderdetails.OnboardingViewModel
import player.PlayerViewModel
import app.premium.PremiumViewModel
import queue2.QueuePlaybackConnection
import app.repository.MediaRepository
import equalizer2.SearchViewModel
import selection.tasks.SelectionViewModel
import serial.ElementSerializer
import app.playback.queue.PlayerServiceConnection
import ui.settings.PlayerSettingsViewModel
import sqlite.SqlDatabase
import sqlite.SqlStatement
import types.ClassReference
import app.media.AppUtils
import app.playback.session.VideoPlayerViewModel
import videosearch.VideoSearchViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module
import kotlin.jvm.internal.Reflection

/**
 * Several single-argument lambdas merged into one class; [caseId] selects which body runs.
 */
class LambdaDispatcher(@JvmField val caseId: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Looks up a serializer for the type. Case 11 returns the lookup result as is. Every other
     * caseId, reached here only via case 12, wraps a found serializer with
     * ConnectionUtils.toNullable. A failed lookup stays null in both cases.
     */
    fun convert(type: ClassReference): ElementSerializer? {
        return when (caseId) {
            11 -> CoroutineLauncher.findSerializer(type)
            else -> {
                val element = CoroutineLauncher.findSerializer(type)
                if (element != null) ConnectionUtils.toNullable(element) else null
            }
        }
    }

    /**
     * Case 13 leaves the builder untouched. Any other caseId, reached here only via case 14, adds
     * five named elements in this order.
     */
    fun buildDescriptor(builder: SerialDescriptorBuilder) {
        when (caseId) {
            13 -> {
                return
            }
            else -> {
                // Each element gets a DeferredDescriptor around a supplier rather than a finished
                // descriptor.
                builder.element("JsonPrimitive", DeferredDescriptor(DescriptorSuppliers.primitiveSupplier))
                builder.element("JsonNull", DeferredDescriptor(DescriptorSuppliers.nullSupplier))
                builder.element("JsonLiteral", DeferredDescriptor(DescriptorSuppliers.literalSupplier))
                builder.element("JsonObject", DeferredDescriptor(DescriptorSuppliers.objectSupplier))
                builder.element("JsonArray", DeferredDescriptor(DescriptorSuppliers.arraySupplier))
                return
            }
        }
    }

    /**
     * Returns the chosen case's result. Cases that run only for a side effect return Unit, so
     * callers always get a value back.
     */
    override fun invoke(o: Any?): Any? {
        val unit = Unit
        val nullQuery: Dispatcher? = null
        when (caseId) {
            0 -> {
                // The argument is ignored, and each call creates a new instance.
                return SavedStateHandlesVM()
            }
            1 -> {
                val database = o as SqlDatabase
                return database.readDatabaseInfo()
            }
            2 -> {
                val database = o as SqlDatabase
                return database.readDatabaseFlag()
            }
            3 -> {
                val database = o as SqlDatabase
                return database.readDatabaseState()
            }
            4 -> {
                // Returns null whatever the argument is.
                return null
            }
            5 -> {
                val dao = o as SqlStatement
                return dao.executeStatement()
            }
            6 -> {
                val dao = o as SqlStatement
                return dao.executeQuery()
            }
            7 -> {
                val line = o as String
                // The identity mapping for strings. It still fails on a non-String argument
                // because of the cast.
                return line
            }
            8 -> {
                val candidate = o as ContextElement
                // Narrows a context element: a Dispatcher is returned as is, and any other element
                // gives null.
                return if (candidate is Dispatcher) candidate else nullQuery
            }
            9 -> {
                val candidate = o as ContextElement
                // The same narrowing as case 8, but only for ExecutorDispatcher.
                return if (candidate is ExecutorDispatcher) candidate else nullQuery
            }
            10 -> {
                val e = o as Throwable
                // Maps any throwable to null.
                return null
            }
            11 -> {
                return convert(o as ClassReference)
            }
            12 -> {
                return convert(o as ClassReference)
            }
            13 -> {
                buildDescriptor(o as SerialDescriptorBuilder)
                return unit
            }
            14 -> {
                buildDescriptor(o as SerialDescriptorBuilder)
                return unit
            }
            15 -> {
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonNode
                val builder = StringBuilder()
                QuotedStrings.appendQuoted(builder, key)
                // Builds the key quoted by QuotedStrings, then a colon, then the node's toString,
                // with no spaces. The key cast makes a non-String key throw.
                return builder.append(':').append(value).toString()
            }
            16 -> {
                // The app module's declarations (di.ModuleHolder.declare).
                di.ModuleHolder.declare(o as Module)
                // Unit is returned whatever declare produces.
                return unit
            }
            17 -> {
                val error = o as String
                // The error text is logged after a fixed prefix.
                AppUtils.logMessage("TesterNT : Failed -> $error")
                return unit
            }
            18 -> {
                val media = o as Media
                // Accepts a Media and returns Unit without using it.
                return unit
            }
            19 -> {
                val byteValue = (o as Number).toByte()
                // The number is first cut to a byte, then formatted as two lowercase hex digits.
                // For example, 10 gives "0a", and 255 becomes byte -1, which prints as "ff". A
                // value of 256 wraps to 0 and gives "00".
                return String.format("%02x", *arrayOf<Any>(byteValue))
            }
            else -> {
                val type = o as ClassReference
                // Catches every caseId outside 0–19, including negative ones.
                return ClassNames.nameOf(type)
            }
        }
    }

    /**
     * Each field holds the single shared instance for its caseId, so callers reuse these instead
     * of constructing new ones.
     */
    companion object {
        @JvmField
        val savedStateInitializer: LambdaDispatcher = LambdaDispatcher(0)

        init {
            LambdaDispatcher(1)
            LambdaDispatcher(2)
            LambdaDispatcher(3)
            LambdaDispatcher(4)
            LambdaDispatcher(5)
            LambdaDispatcher(6)
        }

        @JvmField
        val lineMapper: LambdaDispatcher = LambdaDispatcher(7)

        @JvmField
        val dispatcherCast: LambdaDispatcher = LambdaDispatcher(8)

        @JvmField
        val executorDispatcherCast: LambdaDispatcher = LambdaDispatcher(9)

        @JvmField
        val nullOnError: LambdaDispatcher = LambdaDispatcher(10)

        @JvmField
        val serializerLookup: LambdaDispatcher = LambdaDispatcher(11)

        @JvmField
        val nullableSerializerLookup: LambdaDispatcher = LambdaDispatcher(12)

        @JvmField
        val emptyDescriptorBuilder: LambdaDispatcher = LambdaDispatcher(13)

        @JvmField
        val jsonElementDescriptorBuilder: LambdaDispatcher = LambdaDispatcher(14)

        @JvmField
        val entryFormatter: LambdaDispatcher = LambdaDispatcher(15)

        /**
         * Applies the app's declarations to whatever Module it is given.
         */
        @JvmField
        val appModule: LambdaDispatcher = LambdaDispatcher(16)

        @JvmField
        val failureLogger: LambdaDispatcher = LambdaDispatcher(17)

        @JvmField
        val noOpMediaCallback: LambdaDispatcher = LambdaDispatcher(18)

        @JvmField
        val byteToHex: LambdaDispatcher = LambdaDispatcher(19)

        /**
         * 20 has no branch of its own in invoke, so it uses the else branch, which returns
         * ClassNames.nameOf for the class reference.
         */
        @JvmField
        val classNameLookup: LambdaDispatcher = LambdaDispatcher(20)
    }
}
