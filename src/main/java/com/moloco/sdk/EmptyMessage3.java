package com.moloco.sdk;

public final class EmptyMessage3 extends com.google.protobuf.GeneratedMessageLite {
   private static volatile com.google.protobuf.Parser PARSER;
   private static final EmptyMessage3 DEFAULT_INSTANCE;

   // Dispatches the generated-message operations by their kind index.
   @Override
   protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", (Object[])null);
         case 3:
            return new EmptyMessage3();
         case 4:
            return new ObjectBuilderB(EmptyMessage3.DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            com.google.protobuf.Parser parser = PARSER;
            if (parser == null) {
               synchronized(EmptyMessage3.class) {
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

   public static ObjectBuilderB newBuilder() {
      return (ObjectBuilderB)DEFAULT_INSTANCE.createBuilder();
   }

   static {
      registerDefaultInstance(EmptyMessage3.class, DEFAULT_INSTANCE = new EmptyMessage3());
   }
}
