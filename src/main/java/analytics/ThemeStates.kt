package analytics

/** ThemeCustomizer's name for the theme lookup (themeForIndex) of ColorUtils. */
typealias ThemeStates = app.media.ColorUtils
