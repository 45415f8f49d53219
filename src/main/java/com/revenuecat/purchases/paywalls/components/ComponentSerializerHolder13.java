/*
 * Returns PartialButtonComponentSerializer's static instance from serializer(), so each call
 * yields the same object.
 */
package com.revenuecat.purchases.paywalls.components;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComponentSerializerHolder13 {
   @NotNull
   public final KSerializer serializer() {
      return PartialButtonComponentSerializer.instance;
   }
}
