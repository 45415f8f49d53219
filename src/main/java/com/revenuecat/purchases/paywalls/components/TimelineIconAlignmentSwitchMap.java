/*
 * Maps each TimelineComponent.IconAlignment ordinal to a case number, with Title as 1 and
 * TitleAndDescription as 2. The table is filled once, at class initialization.
 */
package com.revenuecat.purchases.paywalls.components;

public abstract class TimelineIconAlignmentSwitchMap {
   public static final int[] $SwitchMap$com$revenuecat$purchases$paywalls$components$TimelineComponent$IconAlignment;

   static {
      int[] mapping = new int[TimelineComponent.IconAlignment.values().length];
      // Each guard catches NoSuchFieldError, so an absent constant leaves only its own slot at 0,
      // which matches no case.
      try {
         mapping[TimelineComponent.IconAlignment.Title.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[TimelineComponent.IconAlignment.TitleAndDescription.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$revenuecat$purchases$paywalls$components$TimelineComponent$IconAlignment = mapping;
   }
}
