/*
 * Returns the shared RecordSerializer instance for every call to serializer().
 */
package viewability

import kotlinx.serialization.KSerializer

class RecordCompanion internal constructor() {
    fun serializer(): KSerializer<*> = RecordSerializer
}
