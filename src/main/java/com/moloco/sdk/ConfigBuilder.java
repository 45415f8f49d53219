package com.moloco.sdk;

public final class ConfigBuilder extends com.google.protobuf.u_2 {
    public ConfigBuilder(com.google.protobuf.w_2 instance) {
        super(instance);
    }
}
