package runnables

/** The list-refresh runnable (type 26 = video search results) under the package n_2 imports. */
typealias SearchResultsRunnable = app.ads.pair.SearchResultsRunnable
