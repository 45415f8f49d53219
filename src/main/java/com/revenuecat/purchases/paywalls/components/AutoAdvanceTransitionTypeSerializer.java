/*
 * Provides a single static serializer for the carousel auto-advance transition type. It gives
 * DefaultingSerializer the enum's qualified serial name, SLIDE as the default constant, and
 * LowerCaseEnumName as the naming callback.
 */
package com.revenuecat.purchases.paywalls.components;

import app.serialization.DefaultingSerializer;
import app.serialization.LowerCaseEnumName;
import kotlin.jvm.functions.Function1;

public final class AutoAdvanceTransitionTypeSerializer extends DefaultingSerializer {
   public static final AutoAdvanceTransitionTypeSerializer instance = new AutoAdvanceTransitionTypeSerializer("com.revenuecat.purchases.paywalls.components.CarouselComponent.AutoAdvancePages.TransitionType", CarouselComponent.AutoAdvancePages.TransitionType.SLIDE, LowerCaseEnumName.instance);

   /**
    * Passes all three arguments to the superclass unchanged and stores nothing itself.
    */
   public AutoAdvanceTransitionTypeSerializer(String serialName, Enum defaultValue, Function1 callback) {
      super(serialName, defaultValue, callback);
   }
}
