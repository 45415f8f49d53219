/*
 * Builds the polymorphic serializer for the sealed BackendStoredEvent hierarchy by pairing each of
 * its six subclasses with its own serializer object. Because the object is a zero-argument
 * function, each invoke call returns a new SealedClassSerializer.
 */
package com.revenuecat.purchases.common.events

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
internal object BackendStoredEventSerializerFactory : Function0<KSerializer<BackendStoredEvent>> {
    override fun invoke(): KSerializer<BackendStoredEvent> {
        // The two arrays are matched by position, so a subclass added to one list must go at the
        // same index in the other. The descriptor serial name of each serializer, such as "ad" or
        // "checkpoint", is the name written out for that subclass and matched again on decoding.
        return SealedClassSerializer(
            "com.revenuecat.purchases.common.events.BackendStoredEvent",
            BackendStoredEvent::class,
            arrayOf(
                BackendStoredEvent.Ad::class,
                BackendStoredEvent.Checkpoint::class,
                BackendStoredEvent.CustomPaywall::class,
                BackendStoredEvent.CustomerCenter::class,
                BackendStoredEvent.Paywalls::class,
                BackendStoredEvent.Workflows::class,
            ),
            arrayOf(
                StoredAdSerializer,
                StoredCheckpointSerializer,
                StoredCustomPaywallSerializer,
                StoredCustomerCenterSerializer,
                StoredPaywallsSerializer,
                StoredWorkflowsSerializer,
            )
        )
    }
}
