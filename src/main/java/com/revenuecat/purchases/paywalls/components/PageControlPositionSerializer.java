package com.revenuecat.purchases.paywalls.components;

import app.serialization.DefaultingSerializer;
import app.serialization.LowerCaseEnumName;
import nr.Callback;

public final class PageControlPositionSerializer extends DefaultingSerializer {
   /**
    * Serial name spells out the full nested enum path; BOTTOM is the default value and
    * LowerCaseEnumName the callback.
    */
   public static final PageControlPositionSerializer instance = new PageControlPositionSerializer("com.revenuecat.purchases.paywalls.components.CarouselComponent.PageControl.Position", CarouselComponent.PageControl.Position.BOTTOM, LowerCaseEnumName.instance);

   public PageControlPositionSerializer(String serialName, Enum defaultValue, Callback callback) {
      super(serialName, defaultValue, callback);
   }
}
