/*
 * Aliases let code import these Glide types from this package.
 */
package load

// Glide's load option/source types under the package name the cover loader imports.
typealias Options = com.bumptech.glide.load.Options
typealias DataSource = com.bumptech.glide.load.DataSource
