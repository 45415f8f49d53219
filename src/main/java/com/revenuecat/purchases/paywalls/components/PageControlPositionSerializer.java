/*
 * Provides a single static serializer for the carousel page-control position. It gives
 * DefaultingSerializer the qualified serial name, BOTTOM as the default constant, and
 * LowerCaseEnumName as the naming callback.
 */
package com.revenuecat.purchases.paywalls.components;

import app.serialization.DefaultingSerializer;
import app.serialization.LowerCaseEnumName;
import kotlin.jvm.functions.Function1;

public final class PageControlPositionSerializer extends DefaultingSerializer {
   public static final PageControlPositionSerializer instance = new PageControlPositionSerializer("com.revenuecat.purchases.paywalls.components.CarouselComponent.PageControl.Position", CarouselComponent.PageControl.Position.BOTTOM, LowerCaseEnumName.instance);

   /**
    * Forwards all three arguments to the superclass unchanged.
    */
   public PageControlPositionSerializer(String serialName, Enum defaultValue, Function1 callback) {
      super(serialName, defaultValue, callback);
   }
}
