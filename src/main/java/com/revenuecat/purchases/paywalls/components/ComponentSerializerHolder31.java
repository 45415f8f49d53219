/*
 * Returns the static UsedSerializerTarget26 instance from serializer() and keeps no state of its
 * own.
 */
package com.revenuecat.purchases.paywalls.components;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComponentSerializerHolder31 {
   @NotNull
   public final KSerializer serializer() {
      return UsedSerializerTarget26.instance;
   }
}
