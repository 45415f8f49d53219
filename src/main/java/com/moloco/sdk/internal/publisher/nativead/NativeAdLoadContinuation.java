/*
 * Carries the state of a suspended NativeAdLoader.load call, including the loader, ad unit id and
 * request, across a resumption.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.moloco.sdk.acm.AdRequestInfo;

/**
 * Continuation for the loader's load operation.
 */
public final class NativeAdLoadContinuation extends ContinuationImpl {
    public NativeAdLoader loader;
    public String adUnitId;
    public AdRequestInfo adRequest;
    public Object result;
    public int label;
    public final NativeAdLoader owner;

    public NativeAdLoadContinuation(NativeAdLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The top bit of label is set, and load is re-entered with null and 0L arguments plus this
        // continuation. Its return value, whether the suspension marker or a real value, is passed
        // through without wrapping.
        return NativeAdLoader.load(owner, null, 0L, this);
    }
}
