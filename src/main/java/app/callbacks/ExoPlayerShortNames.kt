/*
 * Type aliases that let one package's imports name the c5 types directly. Each alias is the type
 * itself, not a wrapper.
 */
package app.callbacks

// ExoPlayer 2 types under the short names PlayerEventListener imports from this package.
typealias b2_2 = c5.b2_2
typealias d2_2 = c5.d2_2
typealias e2_2 = c5.e2_2
typealias f2_2 = c5.f2_2
typealias g2_2 = c5.g2_2
typealias h0_2 = c5.h0_2
typealias h2_2 = c5.h2_2
typealias j1_2 = c5.j1_2
typealias l1_2 = c5.l1_2
typealias y2_2 = c5.y2_2
