/*
 * Provides a single static serializer for checkout methods that chooses a sub-serializer by string
 * key. Four keys map to the in-app, web, web product selection and custom web checkout
 * serializers. UnknownPurchaseMethodProvider is passed as the callback.
 */
package com.revenuecat.purchases.paywalls.components;

import app.serialization.DefaultingMapSerializer;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import app.calendar.util.MapFactory;

import java.util.Map;

public final class CheckoutMethodSerializer extends DefaultingMapSerializer {
   /**
    * The serial name is "Method". Adding a checkout kind means adding one key and serializer pair
    * to this map.
    */
   public static final CheckoutMethodSerializer instance = new CheckoutMethodSerializer("Method", MapFactory.of(new Pair[]{
         new Pair("in_app_checkout", InAppCheckoutMethodSerializerFactory.instance),
         new Pair("web_checkout", WebCheckoutMethodSerializerFactory.instance),
         new Pair("web_product_selection", WebProductSelectionMethodSerializer.instance),
         new Pair("custom_web_checkout", CustomWebCheckoutMethodSerializer.instance)
      }), UnknownPurchaseMethodProvider.instance);

   public CheckoutMethodSerializer(String serialName, Map serializers, Function1 callback) {
      super(serialName, serializers, callback);
   }
}
