/*
 * Keeps a name and the resumed result for a suspended sendEvent call. invokeSuspend sets label's
 * sign bit and re-enters owner.sendEvent with zero, null and itself.
 */
package com.moloco.sdk.internal.services.events;

public final class EventsBatchContinuation extends fr.c_2 {
    public String name;
    public Object result;
    public int label;
    public final ColorPickerAdapter owner;

    public EventsBatchContinuation(ColorPickerAdapter owner, fr.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendEvent(0L, null, null, this);
    }
}
