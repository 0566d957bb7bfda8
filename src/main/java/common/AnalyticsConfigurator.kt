/*
 * Gathers several unrelated factory and callback roles in one class. These are encoder
 * registration for transport log types, SQLite open-helper creation, metadata decoder choice by
 * MIME type, card background padding, bitmap creation and recycling, and some fixed or empty media
 * hooks. The class has no instance fields, so every call works only from its arguments, and the
 * companion's cachedBitmapPool is the only mutable shared state. The methods do not call one
 * another, but createDecoder and isMetadataMime accept exactly the same five MIME strings.
 */
package common

import android.graphics.Bitmap
import android.support.v4.media.o_2
import androidx.cardview.widget.CardView
import bitmap.BitmapPool
import com.google.firebase.encoders.config.Configurator
import com.google.firebase.encoders.config.EncoderConfig
import datasource.DataSource
import datasource.DataSpec
import datasource.ExtractorSource
import datasource.NoOpDataSource
import decoder.MetadataDecoder
import dvb.DvbAitDecoder
import emsg.EmsgDecoder
import extractor.ExtractorInput
import extractor.SeekMap
import extractor.SeekMapImpl
import format.Format
import icy.IcyDecoder
import id3.Id3Decoder
import metadata.MetadataDecoderFactory
import provider.ExtractorsProvider
import scte35.Scte35Decoder
import seeker.SeekMapProvider
import sheet.SheetDelegate
import database.DatabaseConfig
import sqlite.OpenHelper
import sqlite.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import transport.AndroidClientInfoEncoder
import transport.ClientMetricsEncoder
import transport.GlobalMetricsEncoder
import transport.LogEventEncoder
import transport.LogRequestEncoder
import transport.NetworkConnectionInfoEncoder
import transport.ClientMetrics
import transport.ClientMetricsBuilder
import transport.LogEvent
import transport.LogEventBuilder
import transport.LogRequest
import transport.LogRequestBuilder
import transport.AndroidClientInfo
import transport.AndroidClientInfoBuilder
import transport.NetworkConnectionInfo
import transport.NetworkConnectionInfoBuilder
import transport.GlobalMetrics
import transport.GlobalMetricsBuilder

class AnalyticsConfigurator :
    Configurator,
    ExtractorsProvider,
    SeekMapProvider,
    OpenHelperFactory,
    ExtractorSource,
    MetadataDecoderFactory,
    SheetDelegate {

    /**
     * These are six separately built instances, but the class holds no fields, so the choice of
     * instance does not change any result. cachedBitmapPool is a mutable static that starts as
     * null.
     */
    companion object {
        var cachedBitmapPool: BitmapPool? = null
        val instance = AnalyticsConfigurator()
        val instance2 = AnalyticsConfigurator()
        val instance3 = AnalyticsConfigurator()
        val instance4 = AnalyticsConfigurator()
        val instance5 = AnalyticsConfigurator()
        val instance6 = AnalyticsConfigurator()
    }

    /**
     * Each model type and its builder map to the same encoder, so a value encodes the same way
     * whether it arrives built or as a builder. Adding a type means registering both forms to keep
     * that pairing.
     */
    override fun configure(builder: EncoderConfig) {
        builder.registerEncoder(ClientMetrics::class.java, ClientMetricsEncoder)
        builder.registerEncoder(ClientMetricsBuilder::class.java, ClientMetricsEncoder)
        builder.registerEncoder(LogEvent::class.java, LogEventEncoder)
        builder.registerEncoder(LogEventBuilder::class.java, LogEventEncoder)
        builder.registerEncoder(LogRequest::class.java, LogRequestEncoder)
        builder.registerEncoder(LogRequestBuilder::class.java, LogRequestEncoder)
        builder.registerEncoder(AndroidClientInfo::class.java, AndroidClientInfoEncoder)
        builder.registerEncoder(AndroidClientInfoBuilder::class.java, AndroidClientInfoEncoder)
        builder.registerEncoder(NetworkConnectionInfo::class.java, NetworkConnectionInfoEncoder)
        builder.registerEncoder(NetworkConnectionInfoBuilder::class.java, NetworkConnectionInfoEncoder)
        builder.registerEncoder(GlobalMetrics::class.java, GlobalMetricsEncoder)
        builder.registerEncoder(GlobalMetricsBuilder::class.java, GlobalMetricsEncoder)
    }

    /**
     * Builds a new FrameworkOpenHelper on every call and copies the config's context, name,
     * callback and two flags by position, so their order must match that constructor.
     */
    override fun createWorker(configuration: DatabaseConfig): OpenHelper {
        return FrameworkOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLoss,
        )
    }

    /**
     * Picks a decoder by exact sampleMimeType match. A null or unlisted MIME falls to the else
     * branch and throws IllegalArgumentException, so callers can check isMetadataMime first.
     */
    fun createDecoder(format: Format): MetadataDecoder {
        return when (format.sampleMimeType) {
            "application/id3" -> Id3Decoder(null)
            "application/x-emsg" -> EmsgDecoder()
            "application/x-scte35" -> Scte35Decoder()
            "application/x-icy" -> IcyDecoder()
            "application/vnd.dvb.ait" -> DvbAitDecoder()
            else -> throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: ${format.sampleMimeType}")
        }
    }

    /**
     * First copies the new radius and the CardView's two flags into the background held in c, then
     * sets padding through H.
     */
    fun applyCardPadding(holder: o_2, newRadius: Float) {
        val cardBackground = holder.c as CardBackground
        val useCompatPadding = (holder.d as CardView).useCompatPadding
        val preventCornerOverlap = (holder.d as CardView).preventCornerOverlap
        // The background changes only when newRadius or either flag differs, which skips a
        // needless inset update and redraw. When it does change, updateInsets(null) and
        // invalidateSelf run after all three values are set.
        if (newRadius != cardBackground.radius || cardBackground.useCompatPadding != useCompatPadding || cardBackground.preventCornerOverlap != preventCornerOverlap) {
            cardBackground.radius = newRadius
            cardBackground.useCompatPadding = useCompatPadding
            cardBackground.preventCornerOverlap = preventCornerOverlap
            cardBackground.updateInsets(null)
            cardBackground.invalidateSelf()
        }
        // Without compat padding, no shadow space is reserved: H gets four zeros and the rest is
        // skipped.
        if (!(holder.d as CardView).useCompatPadding) {
            holder.H(0, 0, 0, 0)
            return
        }
        // radius and cornerRadius are read again from the same background after the sync above.
        val cardBackground2 = holder.c as CardBackground
        val radius = cardBackground2.radius
        val cornerRadius = cardBackground2.cornerRadius
        // with overlap prevention the uncovered part of the corner adds to the side padding
        val maxShadowOffset = if ((holder.d as CardView).preventCornerOverlap) {
            (radius + (1.0 - CardMath.cornerFactor) * cornerRadius).toFloat()
        } else {
            radius
        }
        // Both paddings are rounded up to whole pixels. With overlap prevention off and a radius
        // of 4.3, horizontal becomes 5. H then receives horizontal, vertical, horizontal,
        // vertical.
        val horizontal = Math.ceil(maxShadowOffset.toDouble()).toInt()
        val vertical = Math.ceil(
            CardMath.verticalPadding(
                radius,
                cornerRadius,
                (holder.d as CardView).preventCornerOverlap,
            ).toDouble()
        ).toInt()
        holder.H(horizontal, vertical, horizontal, vertical)
    }

    /**
     * flush does nothing, and onLevel and startSeek below are empty as well.
     */
    override fun flush() {}

    /**
     * Ignores the spec and always returns the shared NoOpDataSource.INSTANCE.
     */
    override fun createSource(label: DataSpec): DataSource {
        return NoOpDataSource.INSTANCE
    }

    /**
     * Returns -1 for every input without reading from it.
     */
    override fun getDurationUs(inputQueue: ExtractorInput): Long {
        return -1
    }

    /**
     * Checks the same five MIME strings as createDecoder. If one list changes and the other does
     * not, createDecoder can throw for a type reported here as supported.
     */
    fun isMetadataMime(format: Format): Boolean {
        return "application/id3" == format.sampleMimeType ||
            "application/x-emsg" == format.sampleMimeType ||
            "application/x-scte35" == format.sampleMimeType ||
            "application/x-icy" == format.sampleMimeType ||
            "application/vnd.dvb.ait" == format.sampleMimeType
    }

    override fun onLevel(level: Int) {}

    /**
     * Bitmap.recycle frees the pixel memory, so the bitmap must not be drawn or read afterwards.
     */
    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Despite their different names, both create methods pass config through unchanged, so the
     * pixel format comes only from the caller's argument.
     */
    override fun createBitmapArgb(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun createBitmapRgb(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Builds a new SeekMapImpl on every call, always with the same fixed constant.
     */
    override fun createSeekMap(): SeekMap {
        return SeekMapImpl(-9223372036854775807L)
    }

    override fun startSeek(targetPosition: Long) {}
}
