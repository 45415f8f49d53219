/*
 * Protobuf-lite builder that passes its message instance to the base Builder.
 */
package com.moloco.sdk;

public final class ResponseBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ResponseBuilder(com.google.protobuf.GeneratedMessageLite instance) {
        super(instance);
    }
}
