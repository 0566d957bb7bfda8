package viewmodel

/** The activity view-model factory under the name LyricsViewer imports (index 9 = LyricsViewModel). */
typealias ViewModelInitializer<T> = app.ui.binders.ViewModelLambda<T>
