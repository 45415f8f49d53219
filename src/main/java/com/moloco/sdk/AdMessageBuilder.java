/*
 * Protobuf-lite builder that hands its message to the library's Builder base.
 */
package com.moloco.sdk;

public final class AdMessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public AdMessageBuilder(com.google.protobuf.GeneratedMessageLite generatedMessage) {
        super(generatedMessage);
    }
}
