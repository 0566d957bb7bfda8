package utils

/** The app's static helpers; this package name is one of the import forms its callers use. */
typealias LazyUtils = l3.LazyUtils
