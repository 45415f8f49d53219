/*
 * Protobuf-lite builder that passes its message instance to the base Builder.
 */
package com.moloco.sdk;

public final class ConfigBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ConfigBuilder(com.google.protobuf.GeneratedMessageLite instance) {
        super(instance);
    }
}
