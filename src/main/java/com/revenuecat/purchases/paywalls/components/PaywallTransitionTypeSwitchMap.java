/*
 * Maps each PaywallTransition.TransitionType ordinal to a case number for switch statements, with
 * FADE as 1 through SLIDE as 4. The table is filled once, when the class initializes.
 */
package com.revenuecat.purchases.paywalls.components;

public abstract class PaywallTransitionTypeSwitchMap {
   public static final int[] $SwitchMap$com$revenuecat$purchases$paywalls$components$PaywallTransition$TransitionType;

   static {
      int[] mapping = new int[PaywallTransition.TransitionType.values().length];
      // Each assignment catches NoSuchFieldError on its own, so a constant absent at run time
      // leaves only its slot at 0.
      try {
         mapping[PaywallTransition.TransitionType.FADE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[PaywallTransition.TransitionType.FADE_AND_SCALE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[PaywallTransition.TransitionType.SCALE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[PaywallTransition.TransitionType.SLIDE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$revenuecat$purchases$paywalls$components$PaywallTransition$TransitionType = mapping;
   }
}
