package z6

// The one app option-sheet base, sheets.BaseBottomSheet.
typealias BaseBottomSheet = sheets.BaseBottomSheet
typealias BaseSheetFragment = sheets.BaseBottomSheet
