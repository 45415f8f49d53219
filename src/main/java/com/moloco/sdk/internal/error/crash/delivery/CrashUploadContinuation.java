/*
 * Resumption frame for CrashReportUploadWorker.doWork, saving the worker, a String and a long
 * across suspensions. invokeSuspend stores the result, sets the sign bit of label and calls doWork
 * with this frame.
 */
package com.moloco.sdk.internal.error.crash.delivery;

public final class CrashUploadContinuation extends fr.c_2 {
    public CrashReportUploadWorker L$0;
    public String L$1;
    public long J$0;
    public Object result;
    public int label;
    public final CrashReportUploadWorker this$0;

    public CrashUploadContinuation(CrashReportUploadWorker $super, fr.c_2 continuation) {
        super(continuation);
        this.this$0 = $super;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}
