/*
 * Returns UsedSerializerTarget01's static instance from serializer(), and exposes one static
 * holder instance through which callers reach it.
 */
package com.revenuecat.purchases.paywalls.components;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComponentSerializerHolder01 {
   public static final ComponentSerializerHolder01 instance = new ComponentSerializerHolder01();

   @NotNull
   public final KSerializer serializer() {
      return UsedSerializerTarget01.instance;
   }
}
