/*
 * Returns the static UsedSerializerTarget28 instance from serializer() and keeps no state of its
 * own.
 */
package com.revenuecat.purchases.paywalls.components;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComponentSerializerHolder33 {
   @NotNull
   public final KSerializer serializer() {
      return UsedSerializerTarget28.instance;
   }
}
