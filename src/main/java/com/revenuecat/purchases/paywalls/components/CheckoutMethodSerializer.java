package com.revenuecat.purchases.paywalls.components;

import app.serialization.DefaultingMapSerializer;
import nr.Callback;
import yq.KeyValuePair;
import app.calendar.util.MapFactory;

import java.util.Map;

public final class CheckoutMethodSerializer extends DefaultingMapSerializer {
   /**
    * Serial name is the bare "Method", not a qualified path. Each of the four string keys selects
    * its serializer; UnknownPurchaseMethodProvider is passed separately as the callback, outside
    * the map.
    */
   public static final CheckoutMethodSerializer instance = new CheckoutMethodSerializer("Method", MapFactory.of(new KeyValuePair[]{
         new KeyValuePair("in_app_checkout", InAppCheckoutMethodSerializerFactory.instance),
         new KeyValuePair("web_checkout", WebCheckoutMethodSerializerFactory.instance),
         new KeyValuePair("web_product_selection", WebProductSelectionMethodSerializer.instance),
         new KeyValuePair("custom_web_checkout", CustomWebCheckoutMethodSerializer.instance)
      }), UnknownPurchaseMethodProvider.instance);

   public CheckoutMethodSerializer(String serialName, Map serializers, Callback callback) {
      super(serialName, serializers, callback);
   }
}
