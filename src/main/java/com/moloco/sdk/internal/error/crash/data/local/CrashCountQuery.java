/*
 * Callable that runs the statement held in the launcher's updateStatement field against the
 * launcher's database, with an id and a count as its two parameters, and returns the Integer that
 * statement.c() yields.
 */
package com.moloco.sdk.internal.error.crash.data.local;

import com.moloco.sdk.acm.db.SharedStatement;

import java.util.concurrent.Callable;

import l7.j_2;

public final class CrashCountQuery implements Callable {
    public final InlineInstallLauncher this$0;
    public final long val$id;
    public final int val$count;

    public CrashCountQuery(InlineInstallLauncher inlineInstallLauncher, long id, int count) {
        this.this$0 = inlineInstallLauncher;
        this.val$id = id;
        this.val$count = count;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        InlineInstallLauncher inlineInstallLauncher = this.this$0;
        SharedStatement sharedStatement = (SharedStatement) inlineInstallLauncher.updateStatement;
        j_2 statement = sharedStatement.f();
        statement.a(1, this.val$id);
        statement.a(2, this.val$count);
        CrashReportDb_Impl crashReportDb_Impl = (CrashReportDb_Impl) inlineInstallLauncher.installer;
        crashReportDb_Impl.c();
        Integer updatedRows;
        try {
            updatedRows = statement.c();
            // v() is reached only when statement.c() returns without throwing.
            crashReportDb_Impl.v();
        } finally {
            crashReportDb_Impl.r();
            sharedStatement.s(statement);
        }
        return updatedRows;
    }
}
