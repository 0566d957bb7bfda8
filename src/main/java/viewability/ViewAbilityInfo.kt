/*
 * Serializable viewability settings whose two fields are optional and default to null.
 */
package viewability

import kotlinx.serialization.Serializable

@Serializable
data class ViewAbilityInfo(
    val isEnabled: Boolean? = null,
    val extraVast: String? = null
) {
    override fun toString(): String {
        return "ViewAbilityInfo(isEnabled=$isEnabled, extraVast=$extraVast)"
    }
}
