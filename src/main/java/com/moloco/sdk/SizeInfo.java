package com.moloco.sdk;

import ads_mobile_sdk.MethodKinds;
import com.google.protobuf.a1_2;
import com.google.protobuf.e1_2;
import com.google.protobuf.v_2;
import com.google.protobuf.w_2;

public final class SizeInfo extends w_2 {
   public static final int DSIZE_BYTES_FIELD_NUMBER = 1;
   private static volatile a1_2 PARSER;
   private static final SizeInfo DEFAULT_INSTANCE;
   private int bitField0_;
   private long dsizeBytes_;

   public static SizeInfoBuilder newBuilder() {
      return (SizeInfoBuilder)DEFAULT_INSTANCE.e();
   }

   // Dispatches the generated-message operations by their kind index.
   @Override
   public final Object f(int method) {
      switch(MethodKinds.ordinal(method)) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            return new e1_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "dsizeBytes_"});
         case 3:
            return new SizeInfo();
         case 4:
            return new SizeInfoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            a1_2 parser = PARSER;
            if (parser == null) {
               synchronized(SizeInfo.class) {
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

   public static void setDsizeBytes(SizeInfo message, long dsizeBytes) {
      message.bitField0_ |= 1;
      message.dsizeBytes_ = dsizeBytes;
   }

   static {
      w_2.p(SizeInfo.class, DEFAULT_INSTANCE = new SizeInfo());
   }
}
