/*
 * Preserves the intermediate value, ad request and callback of a suspended NativeAdLoader.render
 * call between suspension and resumption.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.moloco.sdk.acm.AdRequestInfo;
import com.moloco.sdk.internal.publisher.AdLoadRequest;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import yq.Result;

/**
 * Continuation for the loader's render operation.
 */
public final class NativeAdRenderContinuation extends ContinuationImpl {
    public Object intermediate;
    public AdRequestInfo adRequest;
    public AdLoadRequest callback;
    public Object result;
    public int label;
    public final NativeAdLoader owner;

    public NativeAdRenderContinuation(NativeAdLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // After label's top bit is set, the static render is called again with the owner, null
        // arguments and this continuation. COROUTINE_SUSPENDED is returned as is. Any completed
        // output is wrapped in a Result.
        Object output = NativeAdLoader.render(owner, null, null, null, this);
        if (output == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }
        return new Result(output);
    }
}
