/*
 * Resumption frame for CrashReportSender.sendAllPending. It keeps the sender, a String, two lists,
 * an Iterator and two ints so that iteration through the Iterator can continue after a suspension.
 * invokeSuspend records the result and re-enters sendAllPending with itself.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import java.util.Iterator;
import java.util.List;

public final class CrashReportsSendContinuation extends fr.c_2 {
    public Object result;
    public int label;
    public CrashReportSender L$0;
    public String L$1;
    public List L$2;
    public List L$3;
    public Iterator L$4;
    public int I$0;
    public int I$1;
    public final CrashReportSender this$0;

    public CrashReportsSendContinuation(CrashReportSender $super, fr.c_2 continuation) {
        super(continuation);
        this.this$0 = $super;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendAllPending(null, this);
    }
}
