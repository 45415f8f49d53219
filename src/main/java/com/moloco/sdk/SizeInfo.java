/*
 * Protobuf-lite message holding one 64-bit size value with a presence bit; the runtime queries
 * dynamicMethod for layout, instances, builders and a lazily shared parser.
 */
package com.moloco.sdk;

public final class SizeInfo extends com.google.protobuf.GeneratedMessageLite {
   public static final int DSIZE_BYTES_FIELD_NUMBER = 1;
   private static volatile com.google.protobuf.Parser PARSER;
   private static final SizeInfo DEFAULT_INSTANCE;
   /**
    * Bit 1 records that dsizeBytes_ was explicitly set.
    */
   private int bitField0_;
   private long dsizeBytes_;

   public static SizeInfoBuilder newBuilder() {
      return (SizeInfoBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   // Dispatches the generated-message operations by their kind index.
   @Override
   protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            // Lists the presence mask before the size field it guards.
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "dsizeBytes_"});
         case 3:
            return new SizeInfo();
         case 4:
            return new SizeInfoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // The volatile read skips the lock once a parser exists; the re-read under the lock
            // keeps a single parser published.
            com.google.protobuf.Parser parser = PARSER;
            if (parser == null) {
               synchronized(SizeInfo.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
      // Marks presence first, so storing 0 still turns bitField0_ from 0 to 1.
      message.bitField0_ |= 1;
      message.dsizeBytes_ = dsizeBytes;
   }

   static {
      // Registers the shared default that newBuilder and the parser start from.
      registerDefaultInstance(SizeInfo.class, DEFAULT_INSTANCE = new SizeInfo());
   }
}
