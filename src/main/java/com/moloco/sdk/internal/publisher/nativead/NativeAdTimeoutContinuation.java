/*
 * Tracks only the resume value and label of a suspended NativeAdLoader.timeout call.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the loader's timeout operation.
 */
public final class NativeAdTimeoutContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NativeAdLoader owner;

    public NativeAdTimeoutContinuation(NativeAdLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The top bit of label is set, then timeout is re-entered with null, 0L and this
        // continuation. Its output is returned without wrapping.
        return owner.timeout(null, 0L, this);
    }
}
