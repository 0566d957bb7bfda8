package provider

/** A role of the merged AnalyticsConfigurator; no member is overridden. */
interface ExtractorsProvider
