package queue2

/**
 * One entry of the theme list built by `c_2.T`: the theme's index and the colour resources of
 * its gradients, primary colour, status bar, bottom bar and playing animation, plus whether it
 * is the selected theme.
 */
data class QueueEntry(
    val id: Int,
    val backgroundTop: Int,
    val backgroundBottom: Int,
    val colorRes: Int,
    val statusBar: Int,
    val bottomBackground: Int,
    val backGradientStart: Int,
    val backGradientEnd: Int,
    val animationBackground: Int,
    var selected: Boolean
) {
    /** Place of the entry in the theme list, which is its index. */
    val position: Int get() = id
}
