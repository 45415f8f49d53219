/*
 * Callable that runs the statement held in the launcher's inlineState field with two timestamps,
 * the cutoff at parameter position 1 and the current time at position 2. It runs between the
 * database's c(), v() and r() calls and returns z_2.a.
 */
package com.moloco.sdk.internal.error.crash.data.local;

import com.moloco.sdk.acm.db.SharedStatement;

import java.util.concurrent.Callable;

import l7.j_2;

import yq.z_2;

public final class CrashReportRangeDeleteTask implements Callable {
    public final InlineInstallLauncher this$0;
    public final long val$cutoffMs;
    public final long val$nowMs;

    public CrashReportRangeDeleteTask(InlineInstallLauncher inlineInstallLauncher, long cutoffMs, long nowMs) {
        this.this$0 = inlineInstallLauncher;
        this.val$cutoffMs = cutoffMs;
        this.val$nowMs = nowMs;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        InlineInstallLauncher inlineInstallLauncher = this.this$0;
        SharedStatement sharedStatement = (SharedStatement) inlineInstallLauncher.inlineState;
        j_2 statement = sharedStatement.f();
        statement.a(1, this.val$cutoffMs);
        statement.a(2, this.val$nowMs);
        CrashReportDb_Impl crashReportDb_Impl = (CrashReportDb_Impl) inlineInstallLauncher.installer;
        crashReportDb_Impl.c();
        try {
            statement.c();
            // v() is skipped when statement.c() throws. The finally block still calls r() and
            // hands the statement to s(), and then the exception propagates.
            crashReportDb_Impl.v();
        } finally {
            crashReportDb_Impl.r();
            sharedStatement.s(statement);
        }
        return z_2.a;
    }
}
