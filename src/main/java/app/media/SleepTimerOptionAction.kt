/*
 * Handles a sleep timer choice. Kind 0 gives off, 1 to 4 give the 15, 30, 45 and 60 options, and
 * any other kind gives the custom one; the dialog is then dismissed.
 */
package app.media

import android.app.AlertDialog

class SleepTimerOptionAction(
    val callback: (SleepTimerOption) -> Unit,
    val scope: AlertDialog,
    val kind: Int

) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                this.callback.invoke(SleepTimerOption.TIMER_OFF)
                this.scope.dismiss()
            }
            1 -> {
                this.callback.invoke(SleepTimerOption.TIMER_15)
                this.scope.dismiss()
            }
            2 -> {
                this.callback.invoke(SleepTimerOption.TIMER_30)
                this.scope.dismiss()
            }
            3 -> {
                this.callback.invoke(SleepTimerOption.TIMER_45)
                this.scope.dismiss()
            }
            4 -> {
                this.callback.invoke(SleepTimerOption.TIMER_60)
                this.scope.dismiss()
            }

            else -> {
                // For every kind, the callback runs before dismiss, so it is called while the
                // dialog is still showing.
                this.callback.invoke(SleepTimerOption.TIMER_CUSTOM)
                this.scope.dismiss()
            }
        }
    }
}
