/*
 * Callable whose kind selects one of three jobs on an owner object. Kinds 0 and 1 run a statement
 * taken from the launcher's fallback or metricsRecorder holder, with the timestamp as its only
 * parameter, between the database's c(), v() and r() calls, and return z_2.a. Any other kind sends
 * a Bundle marked fatal, carrying the timestamp, to the owner's k.q and returns null.
 */
package com.moloco.sdk.internal.error.crash.data.local;

import android.os.Bundle;

import com.moloco.sdk.acm.db.SharedStatement;

import java.util.concurrent.Callable;

import firebase.installations.n_2;

import l7.j_2;

import yq.z_2;

public final class CrashReportDeleteTask implements Callable {
    public final int kind;
    /**
     * Typed as Object because its class depends on kind: InlineInstallLauncher for 0 and 1, n_2
     * otherwise. A mismatched pair fails with ClassCastException at the cast.
     */
    public final Object this$0;
    public final long val$nowMs;

    public CrashReportDeleteTask(Object owner, long nowMs, int kind) {
        this.kind = kind;
        this.this$0 = owner;
        this.val$nowMs = nowMs;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                InlineInstallLauncher inlineInstallLauncher = (InlineInstallLauncher) this.this$0;
                SharedStatement sharedStatement = (SharedStatement) inlineInstallLauncher.fallback;
                j_2 statement = sharedStatement.f();
                statement.a(1, this.val$nowMs);
                CrashReportDb_Impl crashReportDb_Impl = (CrashReportDb_Impl) inlineInstallLauncher.installer;
                crashReportDb_Impl.c();
                try {
                    statement.c();
                    crashReportDb_Impl.v();
                } finally {
                    crashReportDb_Impl.r();
                    sharedStatement.s(statement);
                }
                return z_2.a;
            case 1:
                InlineInstallLauncher inlineInstallLauncher2 = (InlineInstallLauncher) this.this$0;
                SharedStatement sharedStatement2 = (SharedStatement) inlineInstallLauncher2.metricsRecorder;
                j_2 statement2 = sharedStatement2.f();
                statement2.a(1, this.val$nowMs);
                CrashReportDb_Impl crashReportDb_Impl2 = (CrashReportDb_Impl) inlineInstallLauncher2.installer;
                crashReportDb_Impl2.c();
                try {
                    statement2.c();
                    crashReportDb_Impl2.v();
                } finally {
                    crashReportDb_Impl2.r();
                    sharedStatement2.s(statement2);
                }
                return z_2.a;
            default:
                // For example, with val$nowMs = 1000 the Bundle holds fatal=1 and timestamp=1000L.
                Bundle params = new Bundle();
                params.putInt("fatal", 1);
                params.putLong("timestamp", this.val$nowMs);
                ((n_2) this.this$0).k.q(params);
                return null;
        }
    }
}
