/*
 * Builder for a protobuf-lite message, seeded with the default instance it receives.
 */
package com.moloco.sdk;

public final class ObjectBuilderC extends com.google.protobuf.GeneratedMessageLite.Builder {
   public ObjectBuilderC(com.google.protobuf.GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
