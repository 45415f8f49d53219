/*
 * Protobuf-lite builder for Dimensions, started from its default instance.
 */
package com.moloco.sdk;

public final class DimensionsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public DimensionsBuilder(com.google.protobuf.GeneratedMessageLite generatedMessage) {
        super(generatedMessage);
    }
}
