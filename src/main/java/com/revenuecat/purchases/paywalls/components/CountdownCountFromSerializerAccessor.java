/*
 * Returns the value of CountdownComponent.CountFrom's cached-serializer delegate, cast to
 * KSerializer, so every call reads that same delegate.
 */
package com.revenuecat.purchases.paywalls.components;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CountdownCountFromSerializerAccessor {
   @NotNull
   public final KSerializer serializer() {
      return (KSerializer)CountdownComponent.CountFrom.$cachedSerializer$delegate.getValue();
   }
}
