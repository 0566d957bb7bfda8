package metadata

/** A role of the merged AnalyticsConfigurator (its createDecoder/isMetadataMime are its own members). */
interface MetadataDecoderFactory
