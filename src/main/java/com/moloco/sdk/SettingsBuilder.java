/*
 * Protobuf-lite builder that passes its message instance to the base Builder.
 */
package com.moloco.sdk;

public final class SettingsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public SettingsBuilder(com.google.protobuf.GeneratedMessageLite instance) {
        super(instance);
    }
}
