/*
 * Resumption frame for CrashReportSender.sendReportAndNotify, carrying a sender reference and a
 * String across suspensions. On resume it records the result, marks label and calls that method
 * with this frame.
 */
package com.moloco.sdk.internal.error.crash.delivery;

public final class CrashReportSingleSendContinuation extends fr.c_2 {
    public CrashReportSender L$0;
    public String L$1;
    public Object result;
    public int label;
    public final CrashReportSender this$0;

    public CrashReportSingleSendContinuation(CrashReportSender $super, fr.c_2 continuation) {
        super(continuation);
        this.this$0 = $super;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendReportAndNotify(0L, null, this);
    }
}
