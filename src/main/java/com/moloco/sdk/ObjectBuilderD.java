/*
 * Builder for a protobuf-lite message, seeded with the default instance it receives.
 */
package com.moloco.sdk;

public final class ObjectBuilderD extends com.google.protobuf.GeneratedMessageLite.Builder {
   public ObjectBuilderD(com.google.protobuf.GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
