package com.bumptech.glide.manager

/** Glide's request-manager fragment (TypedHolder kind 4 names it in toString). */
typealias x_2 = SupportRequestManagerFragment
