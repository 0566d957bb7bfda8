/*
 * Function object that a descriptor builder runs, copying the serializer's annotations onto the
 * builder.
 */
package androidx.work

import app.support.EnumOrObjectSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** Builder block of an object serializer's descriptor (ActionClickListener kind 1): kind 7 sets its annotations. */
class CallbackLambda(private val serializer: EnumOrObjectSerializer, private val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        // The assignment replaces any annotations the builder already held.
        builder.annotations = serializer.annotations
    }
}
