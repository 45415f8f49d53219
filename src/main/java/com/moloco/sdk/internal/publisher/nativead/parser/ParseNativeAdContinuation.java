/*
 * Saves a suspended call's input and parsed NativeImageAsset across suspension. invokeSuspend
 * stores the resumed value, sets label's sign bit, and re-enters the call with null arguments and
 * itself.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.nativead.model.NativeImageAsset;

public final class ParseNativeAdContinuation extends fr.c_2 {
    public NativeImageAsset parsed;
    public Object input;
    public int label;

    public ParseNativeAdContinuation(dr.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return qr.a_2.m(null, null, this);
    }
}
