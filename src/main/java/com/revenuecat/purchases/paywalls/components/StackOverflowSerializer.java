/*
 * Provides a single static serializer for StackComponent.Overflow. It gives DefaultingSerializer
 * the qualified serial name, NONE as the default constant, and LowerCaseEnumName as the naming
 * callback.
 */
package com.revenuecat.purchases.paywalls.components;

import app.serialization.DefaultingSerializer;
import app.serialization.LowerCaseEnumName;
import kotlin.jvm.functions.Function1;

public final class StackOverflowSerializer extends DefaultingSerializer {
   public static final StackOverflowSerializer instance = new StackOverflowSerializer("com.revenuecat.purchases.paywalls.components.StackComponent.Overflow", StackComponent.Overflow.NONE, LowerCaseEnumName.instance);

   /**
    * Forwards all three arguments to the superclass unchanged.
    */
   public StackOverflowSerializer(String serialName, Enum defaultValue, Function1 callback) {
      super(serialName, defaultValue, callback);
   }
}
