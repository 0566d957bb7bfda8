package base

/** Material BottomSheetDialogFragment, the base of the app's option sheets, under the package name some of them import. */
typealias BaseBottomSheetFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment
