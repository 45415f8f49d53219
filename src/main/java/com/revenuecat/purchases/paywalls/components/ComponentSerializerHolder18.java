/*
 * Returns TimelineIconAlignmentSerializer's static instance from serializer(), so each call yields
 * the same enum serializer.
 */
package com.revenuecat.purchases.paywalls.components;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComponentSerializerHolder18 {
   @NotNull
   public final KSerializer serializer() {
      return TimelineIconAlignmentSerializer.instance;
   }
}
