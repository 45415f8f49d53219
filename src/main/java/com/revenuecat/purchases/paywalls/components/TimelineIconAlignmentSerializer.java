package com.revenuecat.purchases.paywalls.components;

import app.serialization.DefaultingSerializer;
import nr.Callback;

public final class TimelineIconAlignmentSerializer extends DefaultingSerializer {
   /**
    * Passes IconAlignmentToString as callback instead of LowerCaseEnumName, with Title as the
    * default value.
    */
   public static final TimelineIconAlignmentSerializer instance = new TimelineIconAlignmentSerializer("com.revenuecat.purchases.paywalls.components.TimelineComponent.IconAlignment", TimelineComponent.IconAlignment.Title, IconAlignmentToString.INSTANCE);

   public TimelineIconAlignmentSerializer(String serialName, Enum defaultValue, Callback callback) {
      super(serialName, defaultValue, callback);
   }
}
