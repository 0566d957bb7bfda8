package nativeads

/** The inflated native-ad layout (its binding) that an ad is shown in. */
typealias ViewProvider = androidx.databinding.ViewDataBinding
