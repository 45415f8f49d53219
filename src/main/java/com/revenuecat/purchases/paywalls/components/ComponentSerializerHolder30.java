/*
 * Returns the static UsedSerializerTarget25 instance from serializer() and keeps no state of its
 * own.
 */
package com.revenuecat.purchases.paywalls.components;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComponentSerializerHolder30 {
   @NotNull
   public final KSerializer serializer() {
      return UsedSerializerTarget25.instance;
   }
}
