/*
 * Provides a single static serializer for DestinationSurrogate. It gives DefaultingSerializer the
 * qualified serial name, the unknown constant as the default value, and LowerCaseEnumName as the
 * naming callback.
 */
package com.revenuecat.purchases.paywalls.components;

import app.serialization.DefaultingSerializer;
import app.serialization.LowerCaseEnumName;
import kotlin.jvm.functions.Function1;

public final class DestinationSurrogateSerializer extends DefaultingSerializer {
   public static final DestinationSurrogateSerializer instance = new DestinationSurrogateSerializer("com.revenuecat.purchases.paywalls.components.DestinationSurrogate", DestinationSurrogate.unknown, LowerCaseEnumName.instance);

   /**
    * Forwards all three arguments to the superclass unchanged.
    */
   public DestinationSurrogateSerializer(String serialName, Enum defaultValue, Function1 callback) {
      super(serialName, defaultValue, callback);
   }
}
