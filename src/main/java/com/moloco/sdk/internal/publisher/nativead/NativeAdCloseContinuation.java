/*
 * Holds the progress of a suspended NativeAdLoader.close call so that close can be re-entered when
 * the awaited work resumes.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import yq.Result;

/**
 * Continuation for the loader's close operation.
 */
public final class NativeAdCloseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NativeAdLoader owner;

    public NativeAdCloseContinuation(NativeAdLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 0x80000000 is Integer.MIN_VALUE, so OR-ing it sets the top bit and makes label negative
        // while keeping its lower bits. close is then called again with null arguments and this
        // continuation. A COROUTINE_SUSPENDED result is passed straight up so the caller suspends
        // too. Any other output is wrapped in a Result.
        label |= 0x80000000;
        Object output = owner.close(null, null, null, this);
        if (output == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }
        return new Result(output);
    }
}
