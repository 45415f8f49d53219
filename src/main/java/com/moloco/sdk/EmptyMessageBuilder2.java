/*
 * Builder that EmptyMessage2 creates around its default instance when asked for a new builder.
 */
package com.moloco.sdk;

public final class EmptyMessageBuilder2 extends com.google.protobuf.GeneratedMessageLite.Builder {
    public EmptyMessageBuilder2(com.google.protobuf.GeneratedMessageLite instance) {
        super(instance);
    }
}
