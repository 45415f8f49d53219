/*
 * Protobuf-lite builder whose constructor passes the given message to the library's Builder base.
 */
package com.moloco.sdk;

public final class ConfigMessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ConfigMessageBuilder(com.google.protobuf.GeneratedMessageLite generatedMessage) {
        super(generatedMessage);
    }
}
