package com.moloco.sdk;

public final class EmptyMessageBuilder2 extends com.google.protobuf.u_2 {
    public EmptyMessageBuilder2(com.google.protobuf.w_2 instance) {
        super(instance);
    }
}
