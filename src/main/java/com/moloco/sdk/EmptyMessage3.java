package com.moloco.sdk;

import ads_mobile_sdk.MethodKinds;
import com.google.protobuf.a1_2;
import com.google.protobuf.e1_2;
import com.google.protobuf.v_2;
import com.google.protobuf.w_2;

public final class EmptyMessage3 extends w_2 {
   private static volatile a1_2 PARSER;
   private static final EmptyMessage3 DEFAULT_INSTANCE;

   // Dispatches the generated-message operations by their kind index.
   @Override
   public final Object f(int method) {
      switch(MethodKinds.ordinal(method)) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            return new e1_2(DEFAULT_INSTANCE, "\u0000\u0000", (Object[])null);
         case 3:
            return new EmptyMessage3();
         case 4:
            return new EmptyMessage3Builder(EmptyMessage3.DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            a1_2 parser = PARSER;
            if (parser == null) {
               synchronized(EmptyMessage3.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new v_2();
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static EmptyMessage3Builder newBuilder() {
      return (EmptyMessage3Builder)DEFAULT_INSTANCE.e();
   }

   static {
      w_2.p(EmptyMessage3.class, DEFAULT_INSTANCE = new EmptyMessage3());
   }
}
