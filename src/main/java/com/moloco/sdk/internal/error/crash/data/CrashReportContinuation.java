/*
 * Continuation frame for CrashReportStore.deleteExpiredReports. It keeps the resumed result, the
 * state label and one saved store reference, and re-enters that method with itself as the
 * continuation.
 */
package com.moloco.sdk.internal.error.crash.data;

import app.coroutines.internal.c_2;

public final class CrashReportContinuation extends c_2 {
    public CrashReportStore L$0;
    public Object result;
    public int label;
    public final CrashReportStore this$0;

    public CrashReportContinuation(CrashReportStore $super, c_2 continuation) {
        super(continuation);
        this.this$0 = $super;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // By Kotlin coroutine convention, setting the sign bit of label tells the callee that this
        // frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteExpiredReports(0L, this);
    }
}
