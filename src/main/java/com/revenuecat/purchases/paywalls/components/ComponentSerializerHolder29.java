/*
 * Returns DestinationSurrogateSerializer's static instance from serializer(), so each call yields
 * the same enum serializer.
 */
package com.revenuecat.purchases.paywalls.components;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComponentSerializerHolder29 {
   @NotNull
   public final KSerializer serializer() {
      return DestinationSurrogateSerializer.instance;
   }
}
