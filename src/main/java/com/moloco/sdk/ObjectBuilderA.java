/*
 * Builder for a protobuf-lite message, seeded with the default instance it receives.
 */
package com.moloco.sdk;

public final class ObjectBuilderA extends com.google.protobuf.GeneratedMessageLite.Builder {
   public ObjectBuilderA(com.google.protobuf.GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
