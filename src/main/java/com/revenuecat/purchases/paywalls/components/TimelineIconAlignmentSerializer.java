/*
 * Provides a single static serializer for the timeline icon alignment. It gives
 * DefaultingSerializer the qualified serial name, Title as the default constant, and
 * IconAlignmentToString instead of LowerCaseEnumName.
 */
package com.revenuecat.purchases.paywalls.components;

import app.serialization.DefaultingSerializer;
import kotlin.jvm.functions.Function1;

public final class TimelineIconAlignmentSerializer extends DefaultingSerializer {
   public static final TimelineIconAlignmentSerializer instance = new TimelineIconAlignmentSerializer("com.revenuecat.purchases.paywalls.components.TimelineComponent.IconAlignment", TimelineComponent.IconAlignment.Title, IconAlignmentToString.INSTANCE);

   /**
    * Forwards all three arguments to the superclass unchanged.
    */
   public TimelineIconAlignmentSerializer(String serialName, Enum defaultValue, Function1 callback) {
      super(serialName, defaultValue, callback);
   }
}
