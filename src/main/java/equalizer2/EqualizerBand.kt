/*
 * A named entry with a mutable selection flag, compared by both name and flag, so toggling
 * selected changes its equals and hashCode results.
 */
package equalizer2

class EqualizerBand(val name: String,) {
    /**
     * The renamed JVM accessors keep the property's getter and setter from clashing with the
     * explicit isSelected and setSelected below.
     */
    @get:JvmName("selectedFlag") @set:JvmName("selectedFlag")
    var selected = false

    fun isSelected(): Boolean {
        return selected
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EqualizerBand) {
            return false
        }
        return if (name != other.name)
            false
        else selected == other.selected
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + if (selected) 1 else 0
        return result
    }

    override fun toString(): String {
        return "Equalizer(name=" + name + ", isSelected=" + selected + ")"
    }
}
