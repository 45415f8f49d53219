/*
 * Function0 that builds one dependency per call from a Context, with kind choosing which one: the
 * crash report store from a newly loaded SaveEventRoutine, a VAST tracker, a c0_2 built from an
 * mc.n_2 bound to the main looper, the result of r_2.a, or one of two data-store files under
 * firebaseSessions.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import android.content.Context;
import android.os.Looper;

import com.inmobi.media.r_2;
import com.moloco.sdk.internal.services.SaveEventRoutine;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastTrackerFactory;

import java.io.File;

import net.jalvovia.c0_2;

import pk.p_2;

public final class CrashDependencyProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Context context;

    public CrashDependencyProvider(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new SaveEventRoutine is constructed and loaded on every invoke, and nothing is
                // cached here.
                return new SaveEventRoutine(this.context).load().crashReportStore;
            case 1:
                return VastTrackerFactory.create(this.context);
            case 2:
                mc.n_2 builder = new mc.n_2(this.context);
                Looper mainLooper = Looper.getMainLooper();
                ce.a_2.i(!builder.s);
                // getClass() throws NullPointerException if getMainLooper returned null, before
                // the builder is changed.
                mainLooper.getClass();
                builder.g = mainLooper;
                ce.a_2.i(!builder.s);
                builder.s = true;
                return new c0_2(builder);
            case 3:
                return r_2.a(this.context);
            case 4:
                File dataStoreFile = yo.a_2.r(this.context, "firebaseSessions/sessionConfigsDataStore.data");
                p_2.c(dataStoreFile);
                return dataStoreFile;
            // Any kind outside 0–4 lands here and yields the session data file.
            default:
                File dataStoreFile2 = yo.a_2.r(this.context, "firebaseSessions/sessionDataStore.data");
                p_2.c(dataStoreFile2);
                return dataStoreFile2;
        }
    }
}
