/*
 * Protobuf-lite builder that passes its message to the library's Builder base class.
 */
package com.moloco.sdk;

public final class TokenMessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public TokenMessageBuilder(com.google.protobuf.GeneratedMessageLite generatedMessage) {
        super(generatedMessage);
    }
}
