/*
 * Suspension state for CrashDelivery.deliver. The result, the label and a saved delivery reference
 * live here, and invokeSuspend re-enters deliver with this frame after recording the result.
 */
package com.moloco.sdk.internal.error.crash.delivery;

public final class CrashDeliveryContinuation extends fr.c_2 {
    public CrashDelivery L$0;
    public Object result;
    public int label;
    public final CrashDelivery this$0;

    public CrashDeliveryContinuation(CrashDelivery $super, fr.c_2 continuation) {
        super(continuation);
        this.this$0 = $super;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deliver(this);
    }
}
