/*
 * The file-wide suppression lets l_2.d read savedStateHandlesVM, an internal lifecycle member. The
 * typealiases only rename savedstate types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

// lifecycle-viewmodel-savedstate types under the short names r0_2 uses.
typealias c1_2 = ViewModelStoreOwner
typealias p0_2 = SavedStateHandle

/** SavedStateHandleSupport: d = the owner's SavedStateHandlesVM. */
object l_2 {
    @JvmStatic
    fun d(owner: ViewModelStoreOwner): Any = owner.savedStateHandlesVM
}
