/*
 * Turns an options-row index into handleOption's option number: 0 to 3 become 1 to 4, and any
 * other index becomes 5.
 */
package app.genre.tasks

class GenreOptionsAction(private val dialog: GenreOptionsDialog, private val index: Int) : () -> Unit {
    override fun invoke() {
        val optionIndex = when (index) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            else -> 5
        }

        GenreOptionsDialog.handleOption(dialog, optionIndex)
    }
}
