/*
 * Saves a suspended call's delay, SaveEventRoutine and parsed NativeVideoAsset across suspension
 * so the call can continue where it stopped.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.nativead.model.NativeVideoAsset;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.SaveEventRoutine;

public final class ParseVastContinuation extends fr.c_2 {
    public NativeVideoAsset parsed;
    public Object result;
    public int label;
    public long delay;
    public SaveEventRoutine vastAd;



    public ParseVastContinuation(dr.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;
        // The sign bit on label tells the re-entered call, which receives null, zero and this
        // object, that it is resuming and must read its state from these fields.
        this.label |= Integer.MIN_VALUE;
        return qr.a_2.n(null, null, 0L, this);
    }
}
