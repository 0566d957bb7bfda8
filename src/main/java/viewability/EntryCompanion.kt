/*
 * Returns the shared EntrySerializer instance for every call to serializer().
 */
package viewability

import kotlinx.serialization.KSerializer

class EntryCompanion internal constructor() {
    fun serializer(): KSerializer<*> = EntrySerializer
}
