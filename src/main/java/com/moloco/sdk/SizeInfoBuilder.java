/*
 * Builder returned by SizeInfo.newBuilder, seeded with SizeInfo's shared default instance.
 */
package com.moloco.sdk;

public final class SizeInfoBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
   public SizeInfoBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }

}
