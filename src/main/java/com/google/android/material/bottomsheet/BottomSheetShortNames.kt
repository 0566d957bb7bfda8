package com.google.android.material.bottomsheet

/** BottomSheetBehavior.setState(state) under the short name the sheets call (import it where used). */
fun BottomSheetBehavior<*>.B(state: Int) = setState(state)
