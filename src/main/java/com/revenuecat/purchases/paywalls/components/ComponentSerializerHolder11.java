/*
 * Returns the static UsedSerializerTarget13 instance from serializer() and keeps no state of its
 * own.
 */
package com.revenuecat.purchases.paywalls.components;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComponentSerializerHolder11 {
   @NotNull
   public final KSerializer serializer() {
      return UsedSerializerTarget13.instance;
   }
}
