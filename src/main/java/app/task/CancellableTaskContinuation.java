/*
 * Keeps the cursor, cancellation signal, task and consumer for
 * AppServices.runWithTransactionCancellable, and re-enters that method with itself when
 * invokeSuspend runs.
 */
package app.task;

import android.os.CancellationSignal;

import app.core.AppServices;

import java.util.concurrent.Callable;

public final class CancellableTaskContinuation extends fr.c_2 {
    public b7.h0_2 cursor;
    public CancellationSignal signal;
    public Callable task;
    public dr.h_2 consumer;
    public Object result;
    public int label;
    public final AppServices owner;

    public CancellableTaskContinuation(AppServices appServices, fr.c_2 continuation) {
        super(continuation);
        this.owner = appServices;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every other argument is null here; the inputs saved in this object's fields travel with
        // it.
        return this.owner.runWithTransactionCancellable(null, null, null, this);
    }
}
