package com.moloco.sdk;

public final class ResponseBuilder extends com.google.protobuf.u_2 {
    public ResponseBuilder(com.google.protobuf.w_2 instance) {
        super(instance);
    }
}
