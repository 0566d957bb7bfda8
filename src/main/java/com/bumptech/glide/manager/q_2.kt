package com.bumptech.glide.manager

/** Glide's request-manager tree node, as the merged TypedHolder implements it (only toString). */
interface q_2
