/*
 * Builder for a protobuf-lite message, seeded with the default instance it receives.
 */
package com.moloco.sdk;

public final class ObjectBuilderE extends com.google.protobuf.GeneratedMessageLite.Builder {
   public ObjectBuilderE(com.google.protobuf.GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
