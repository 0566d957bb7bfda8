package base

// The one app option-sheet base, sheets.BaseBottomSheet.
typealias BaseBottomSheetFragment = sheets.BaseBottomSheet
