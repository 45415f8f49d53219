/*
 * Returns the static UsedSerializerTarget22 instance from serializer() and keeps no state of its
 * own.
 */
package com.revenuecat.purchases.paywalls.components;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComponentSerializerHolder26 {
   @NotNull
   public final KSerializer serializer() {
      return UsedSerializerTarget22.instance;
   }
}
