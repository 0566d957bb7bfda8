package androidx.lifecycle

/** r0_2 under the other name its callers use (same kinds: 6 clears the app's interstitial, 7 builds the session controller). */
typealias LambdaDispatcher2 = r0_2
