// Maps the R8 name of kotlinx-serialization's private ContextDescriptor (a descriptor that carries the
// class it was built for) to the real call that makes one: SerialDescriptor.withContext(kclass).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package descriptor

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlin.reflect.KClass

fun ContextualDescriptorSerializer(original: SerialDescriptor, context: KClass<*>): SerialDescriptor =
    original.withContext(context)
