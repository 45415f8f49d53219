package com.moloco.sdk;

public final class UrlRequestBuilder extends com.google.protobuf.u_2 {
    public UrlRequestBuilder(com.google.protobuf.w_2 instance) {
        super(instance);
    }
}
