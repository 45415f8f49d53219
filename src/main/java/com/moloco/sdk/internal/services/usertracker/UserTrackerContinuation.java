/*
 * Keeps the user id, tracker state and resumed result of a suspended trackUser call. invokeSuspend
 * flags label's sign bit and re-enters owner.trackUser with itself, so the call resumes from these
 * fields.
 */
package com.moloco.sdk.internal.services.usertracker;

public final class UserTrackerContinuation extends fr.c_2 {
    public Object result;
    public Object userId;
    public int label;
    public Object trackerState;
    public final ColorPickerAdapter owner;

    public UserTrackerContinuation(ColorPickerAdapter owner, fr.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.trackUser(this);
    }
}
