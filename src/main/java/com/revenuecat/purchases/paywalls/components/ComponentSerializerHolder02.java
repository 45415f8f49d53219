/*
 * Returns the static UsedSerializerTarget02 instance from serializer() and keeps no state of its
 * own.
 */
package com.revenuecat.purchases.paywalls.components;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComponentSerializerHolder02 {
   @NotNull
   public final KSerializer serializer() {
      return UsedSerializerTarget02.instance;
   }
}
