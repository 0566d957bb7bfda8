package com.bumptech.glide

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

// Short names NowPlayingActivity calls for the interstitial cadence; the bodies are c_2's.

/** Click count since the last interstitial (pref currentClickCount). */
fun A(context: Context): Int = c_2.A(context)

/** Stores the click count. */
fun x0(count: Int, context: Context) = c_2.x0(count, context)

/** Interstitial cadence from Remote Config (clickConfigKey). */
fun M(context: Context): Int = c_2.M(context)

/** Premium flag. */
fun d0(context: Context): Boolean = c_2.d0(context)

/** The owner's lifecycle coroutine scope. */
fun F(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
