/*
 * Keeps state for AppServices.runWithTransaction and re-enters that method, passing itself,
 * whenever invokeSuspend runs.
 */
package app.task;

import app.core.AppServices;

import java.util.concurrent.Callable;

public final class CallableContinuation extends fr.c_2 {
    public Callable task;
    public Object result;
    public int label;
    public final AppServices owner;

    public CallableContinuation(AppServices appServices, dr.c_2 continuation) {
        super(continuation);
        this.owner = appServices;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit, so the low bits survive; label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runWithTransaction(null, false, null, this);
    }
}
