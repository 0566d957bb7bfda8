package app.images

/** The one Glide cover model; this package name is one of the import forms its callers use. */
typealias ImageModel = imageloading.ImageModel
