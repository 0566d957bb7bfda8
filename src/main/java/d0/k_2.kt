package d0

// Short name some files use for ContextCompat (getDrawable).
typealias k_2 = androidx.core.content.ContextCompat
