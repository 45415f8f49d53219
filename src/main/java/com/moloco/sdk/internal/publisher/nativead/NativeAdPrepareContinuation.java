/*
 * Keeps the intermediate value, bid response and load callback of a suspended
 * NativeAdLoader.prepare call so that prepare can pick up again when resumed.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.moloco.sdk.internal.ortb.model.BidResponse;
import com.moloco.sdk.internal.publisher.AdLoadRequest;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import yq.Result;

/**
 * Continuation for the loader's prepare operation.
 */
public final class NativeAdPrepareContinuation extends ContinuationImpl {
    public Object intermediate;
    public BidResponse response;
    public AdLoadRequest callback;
    public Object result;
    public int label;
    public final NativeAdLoader owner;

    public NativeAdPrepareContinuation(NativeAdLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // label gets its top bit set, making it negative, and prepare is re-entered with null and
        // 0L arguments. The suspension marker propagates unchanged. Any finished output is wrapped
        // in a Result for the waiting caller.
        Object output = owner.prepare(null, null, null, 0L, this);
        if (output == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }
        return new Result(output);
    }
}
