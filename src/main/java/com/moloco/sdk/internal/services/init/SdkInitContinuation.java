/*
 * Keeps the config, context, initializer, metrics, recorder, settings and store of a suspended
 * SdkInitializer.initialize call so it can continue after suspension.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.MetricsEvent;
import com.moloco.sdk.acm.recorder.TimerRecorder;
import com.moloco.sdk.internal.services.SdkService;
import com.moloco.sdk.internal.services.VastTrackingKey;

public final class SdkInitContinuation extends fr.c_2 {
    public Object config;
    public Object context;
    public SdkInitializer initializer;

    public MetricsEvent metrics;
    public final SdkInitializer owner;
    public TimerRecorder recorder;

    public Object result;
    public int label;

    public VastTrackingKey settings;

    public SdkService store;

    public SdkInitContinuation(SdkInitializer owner, fr.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, the call to initialize(null, null, null, this) treats this object
        // as a resumption and takes its state from the fields above, not from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.initialize(null, null, null, this);
    }
}
