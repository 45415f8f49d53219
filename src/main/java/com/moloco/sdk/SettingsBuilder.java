package com.moloco.sdk;

public final class SettingsBuilder extends com.google.protobuf.u_2 {
    public SettingsBuilder(com.google.protobuf.w_2 instance) {
        super(instance);
    }
}
