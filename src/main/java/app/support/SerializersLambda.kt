/*
 * Computes derived data for a GeneratedClassDescriptor on demand, reading its generatedSerializer
 * and its typeParameterDescriptors value.
 */
package app.support

import com.bumptech.glide.CommonHelpers
import helpers.ActivityHelper
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.descriptors.SerialDescriptor
import app.concurrent.ConnectionUtils

/**
 * Lazy values of a [GeneratedClassDescriptor], selected by [kind]:
 * 0 is the hash code, 1 the child serializers, anything else the type parameter descriptors.
 */
class SerializersLambda(
    @JvmField val descriptor: GeneratedClassDescriptor,
    @JvmField val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            // The hash combines the descriptor with its type-parameter descriptors, so reading
            // value here can trigger that other lazy computation first.
            0 -> return ConnectionUtils.descriptorHashCode(
                descriptor,
                descriptor.typeParameterDescriptors.value as Array<SerialDescriptor>
            )
            // A missing generated serializer and a null child list both yield EMPTY_SERIALIZERS,
            // so this kind never returns null.
            1 -> {
                val serializer = descriptor.generatedSerializer
                if (serializer != null) {
                    val children = serializer.childSerializers()
                    if (children != null) {
                        return children
                    }
                }
                return CommonHelpers.EMPTY_SERIALIZERS
            }
            else -> {
                val serializer = descriptor.generatedSerializer
                val typeSerializers = serializer?.typeParametersSerializers()
                val list: ArrayList<SerialDescriptor>?
                if (typeSerializers != null) {
                    list = ArrayList(typeSerializers.size)
                    for (typeSerializer in typeSerializers) {
                        list.add(typeSerializer.descriptor)
                    }
                } else {
                    list = null
                }
                return ActivityHelper.toDescriptorArray(list)
            }
        }
    }
}
