/*
 * Returns the static UsedSerializerTarget03 instance from serializer() and keeps no state of its
 * own.
 */
package com.revenuecat.purchases.paywalls.components;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComponentSerializerHolder03 {
   @NotNull
   public final KSerializer serializer() {
      return UsedSerializerTarget03.instance;
   }
}
