/*
 * Keeps the adapter name, MediationInfo, service and TimerRecorder of a suspended
 * InitService.initialize call. invokeSuspend stores the resumed value and sets label's sign bit
 * before re-entering initialize with null arguments and itself, so the method resumes from these
 * saved fields.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.TimerRecorder;
import com.moloco.sdk.publisher.MediationInfo;

public final class MediationInitContinuation extends fr.c_2 {
    public String adapterName;
    public Object result;
    public MediationInfo mediationInfo;
    public InitService service;

    public TimerRecorder recorder;
    public int label;
    public final InitService owner;

    public MediationInitContinuation(InitService owner, fr.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.initialize(null, null, null, this);
    }
}
