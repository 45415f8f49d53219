/*
 * Exposes one static holder whose serializer() builds a new UsedSerializerTarget29 on every call,
 * rather than returning a shared instance.
 */
package com.revenuecat.purchases.paywalls.components;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComponentSerializerHolder17 {
   public static final ComponentSerializerHolder17 instance = new ComponentSerializerHolder17();

   @NotNull
   public final KSerializer serializer() {
      return new UsedSerializerTarget29();
   }
}
