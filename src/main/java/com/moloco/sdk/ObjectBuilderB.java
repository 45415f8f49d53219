/*
 * Builder returned by EmptyMessage3.newBuilder, seeded with EmptyMessage3's shared default
 * instance.
 */
package com.moloco.sdk;

public final class ObjectBuilderB extends com.google.protobuf.GeneratedMessageLite.Builder {
   public ObjectBuilderB(com.google.protobuf.GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
