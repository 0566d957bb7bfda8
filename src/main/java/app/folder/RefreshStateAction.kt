/*
 * Callback keyed by action id: 0 stops the refresh spinner, 1 and 2 set selectedTab to 2 and 1,
 * and every id except 0 redraws.
 */
package app.folder

class RefreshStateAction(private val actionId: Int, private val fragment: DriveModeFragment) : () -> Unit {
  override fun invoke() {
    when(actionId) {
      0 -> fragment.binding.refreshLayout.isRefreshing = false
      1 -> {
        fragment.selectedTab = 2
        fragment.updateUi()
      }
      2 -> {
        fragment.selectedTab = 1
        fragment.updateUi()
      }
      else -> fragment.updateUi()
    }
  }
}
