/*
 * Gives Material's bottom-sheet dialog one alias and its dialog fragment three, so every fragment
 * alias names the same type.
 */
package z6

// Material bottom-sheet types under the names the app's sheets import.
typealias f_2 = com.google.android.material.bottomsheet.BottomSheetDialog
typealias g_2 = com.google.android.material.bottomsheet.BottomSheetDialogFragment
typealias BaseSheetFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment
typealias BaseBottomSheet = com.google.android.material.bottomsheet.BottomSheetDialogFragment
