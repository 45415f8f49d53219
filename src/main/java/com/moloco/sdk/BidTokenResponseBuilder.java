/*
 * Protobuf-lite builder for BidTokenResponse, created from its default instance when the library
 * asks for a new builder.
 */
package com.moloco.sdk;

public final class BidTokenResponseBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public BidTokenResponseBuilder(com.google.protobuf.GeneratedMessageLite generatedMessage) {
        super(generatedMessage);
    }
}
