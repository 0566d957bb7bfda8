/*
 * Gives ExoPlayer's data source, data spec and placeholder source local names. It also declares a
 * one-method factory that turns a DataSpec into a DataSource.
 */
package datasource

/** ExoPlayer's DataSource. */
typealias DataSource = com.google.android.exoplayer2.upstream.DataSource

/** ExoPlayer's DataSpec. */
typealias DataSpec = com.google.android.exoplayer2.upstream.DataSpec

/** ExoPlayer's PlaceholderDataSource (a source that opens nothing). */
typealias NoOpDataSource = com.google.android.exoplayer2.upstream.PlaceholderDataSource

/** A factory of data sources for a spec (AnalyticsConfigurator hands out the placeholder source). */
interface ExtractorSource {
    fun createSource(label: DataSpec): DataSource
}
