/*
 * Casts the sheet's binding and sets its enabled variable.
 */
package queue

import databinding.BottomSheetOptionsBinding2

suspend fun setFlagCoroutine(sheet: QueueOptionsSheet, enabled: Boolean) {
    (sheet.binding as BottomSheetOptionsBinding2).also {
        it.enabled = enabled
    }
}
