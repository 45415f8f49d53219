/*
 * Carries an AppHolder source and resumed value for Store.resolveHolder, re-entering that method
 * with itself as the only argument when invokeSuspend runs.
 */
package app.task;

import app.holder.AppHolder;

public final class FlowContinuation extends fr.c_2 {
    public AppHolder source;
    public Object result;
    public int label;
    public final Store owner;

    public FlowContinuation(Store owner, fr.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveHolder(this);
    }
}
