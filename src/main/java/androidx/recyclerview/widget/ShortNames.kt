/*
 * Renames RecyclerView types. b1_2 is star-projected, so code holding it cannot pass typed items
 * to adapter methods without a cast.
 */
package androidx.recyclerview.widget

// RecyclerView types under the short names the app's Kotlin files import.
typealias b1_2 = RecyclerView.Adapter<*>
typealias c2_2 = RecyclerView.ViewHolder
typealias k0_2 = ItemTouchHelper

/** RecyclerView.scrollToPosition under the short name the screens call (import it where used). */
fun RecyclerView.g0(position: Int) = scrollToPosition(position)

/** RecyclerView.stopScroll under the short name the list fragments call in onPause (import it where used). */
fun RecyclerView.m0() = stopScroll()
