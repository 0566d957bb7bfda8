package compat

/** AppCompatResources (getDrawable) under the name r0_2 calls. */
typealias DrawableLoader = androidx.appcompat.content.res.AppCompatResources
