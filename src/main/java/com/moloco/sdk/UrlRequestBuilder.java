/*
 * Builder that UrlMessage creates around its default instance when asked for a new builder.
 */
package com.moloco.sdk;

public final class UrlRequestBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public UrlRequestBuilder(com.google.protobuf.GeneratedMessageLite instance) {
        super(instance);
    }
}
