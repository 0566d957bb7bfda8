package com.bumptech.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.ViewTarget

// Short names the callers use for RequestManager/RequestBuilder calls.

/** RequestManager.load(model). */
fun RequestManager.o(model: Any?): RequestBuilder<Drawable> = load(model)

/** RequestManager.load(resource id). */
fun RequestManager.m(resId: Int?): RequestBuilder<Drawable> = load(resId)

/** RequestBuilder.placeholder(resource id). */
fun <T> RequestBuilder<T>.o(resId: Int): RequestBuilder<T> = placeholder(resId)

/** RequestBuilder.centerCrop() (covers fill their square views). */
fun <T> RequestBuilder<T>.c(): RequestBuilder<T> = centerCrop()

/** RequestBuilder.into(view). */
fun <T> RequestBuilder<T>.E(view: ImageView): ViewTarget<ImageView, T> = into(view)

/** Registry.append(model class, data class, factory). */
@Suppress("UNCHECKED_CAST")
fun <M, D> Registry.a(model: Class<M>, data: Class<D>, factory: com.bumptech.glide.load.model.ModelLoaderFactory<*, *>): Registry =
    append(model, data, factory as com.bumptech.glide.load.model.ModelLoaderFactory<M, D>)
