/*
 * Resumption frame for MultiRoleWrapper.getCrashReports. invokeSuspend stores the incoming result,
 * flags label as resumed through its sign bit, and calls getCrashReports again with this frame.
 */
package com.moloco.sdk.internal.error.crash.data.local;

import app.media2.MultiRoleWrapper;

public final class CrashSessionContinuation extends fr.c_2 {
    public MultiRoleWrapper L$0;
    public Object result;
    public int label;
    public final MultiRoleWrapper this$0;

    public CrashSessionContinuation(MultiRoleWrapper $super, fr.c_2 continuation) {
        super(continuation);
        this.this$0 = $super;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCrashReports(this);
    }
}
