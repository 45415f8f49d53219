/*
 * Saves the intermediate value and request of a suspended NativeAdLoader.send call so it can
 * continue after resuming.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import yq.Result;

/**
 * Continuation for the loader's send operation.
 */
public final class NativeAdSendContinuation extends ContinuationImpl {
    public Object intermediate;
    public Object adRequest;
    public Object result;
    public int label;
    public final NativeAdLoader owner;

    public NativeAdSendContinuation(NativeAdLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // send is re-entered with the owner, nulls and this continuation once label has its top
        // bit set. A suspension passes through unchanged, and any other output becomes a Result.
        Object output = NativeAdLoader.send(owner, null, null, null, this);
        if (output == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }
        return new Result(output);
    }
}
