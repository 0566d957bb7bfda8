package keys

/** Glide's ObjectKey for [model] (Glide rejects a null model). */
fun ObjectKey(model: Any?): com.bumptech.glide.signature.ObjectKey =
    com.bumptech.glide.signature.ObjectKey(requireNotNull(model))
