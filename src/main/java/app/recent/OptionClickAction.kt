/*
 * One instance is bound to each sheet button, with its index from 0 to 5 fixed when it is created.
 */
package app.recent

/**
 * 底部菜单选项的点击处理，按 index 分发到 [RecentVideoOptionsSheet.handleOption]
 */
class OptionClickAction(val owner: RecentVideoOptionsSheet, val index: Int) : () -> Unit {

    override fun invoke() {
        RecentVideoOptionsSheet.handleOption(owner, index)
    }

}
