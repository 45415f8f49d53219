/*
 * Resumption frame for CrashReportSender.sendNextReport. Besides the result and the label, it
 * keeps an Object, a CrashEventRecord and a long across suspension points, and invokeSuspend
 * re-enters sendNextReport with itself.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import com.moloco.sdk.internal.error.crash.model.CrashEventRecord;

public final class CrashReportSendContinuation extends fr.c_2 {
    public Object L$0;
    public CrashEventRecord L$1;
    public long J$0;
    public Object result;
    public int label;
    public final CrashReportSender this$0;

    public CrashReportSendContinuation(CrashReportSender $super, fr.c_2 continuation) {
        super(continuation);
        this.this$0 = $super;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendNextReport(0L, this);
    }
}
