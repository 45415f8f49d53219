/*
 * Keeps a TimerRecorder and a MetricsEvent across a suspended InitService.requestInit call.
 * invokeSuspend saves the resumed value, flags label's sign bit, and re-enters requestInit with
 * nulls and itself, which reads its state back from these fields.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.MetricsEvent;
import com.moloco.sdk.acm.recorder.TimerRecorder;

public final class InitStepContinuation extends fr.c_2 {
    public TimerRecorder recorder;
    public MetricsEvent metrics;
    public Object result;
    public int label;
    public final InitService owner;

    public InitStepContinuation(InitService owner, fr.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestInit(null, null, this);
    }
}
