package com.google.android.exoplayer2.drm

/** ExoPlayer's DRM session event dispatcher (TypedHolder kind 9 holds it). */
typealias b_2 = DrmSessionEventListener.EventDispatcher
