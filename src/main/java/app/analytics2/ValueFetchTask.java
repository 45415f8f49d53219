/*
 * Stores one configuration value in a shared AtomicReference, then wakes a thread waiting on that
 * reference. kind picks which lookup on the host's d runs, each one given core.p().P() and a zzfy
 * constant. The value is set and notify is called while holding the reference's monitor, so a
 * waiting thread must wait on that same object.
 */
package app.analytics2;

import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/** Reads a configuration value into {@link #resultRef} and notifies the threads waiting on it. */
public final class ValueFetchTask implements Runnable {
    public final int kind;
    public final zzlj service;
    public final AtomicReference resultRef;

    @Override
    public final void run() {
        // Kind 0 calls U with a0, kind 1 calls Q with b0, and any other kind, 2 included, calls S
        // with d0.
        switch (kind) {
            case 0:
                synchronized (resultRef) {
                    try {
                        zzic core = (zzic) service.host;
                        resultRef.set(core.d.U(core.p().P(), zzfy.a0));
                    }
                    finally {
                        // notify sits in finally so the waiting thread is woken even when the
                        // lookup throws; the reference then keeps its earlier value. Only one
                        // waiter is woken.
                        resultRef.notify();
                    }
                }
                return;
            case 1:
                synchronized (resultRef) {
                    try {
                        zzic core = (zzic) service.host;
                        resultRef.set(core.d.Q(core.p().P(), zzfy.b0));
                    }
                    finally {
                        resultRef.notify();
                    }
                }
                return;
            default:
                synchronized (resultRef) {
                    try {
                        zzic core = (zzic) service.host;
                        resultRef.set(core.d.S(core.p().P(), zzfy.d0));
                    }
                    finally {
                        resultRef.notify();
                    }
                }
                return;
        }
    }

    /**
     * Every branch does the same work. The reference is stored without a check, while a null
     * component throws NullPointerException.
     */
    public ValueFetchTask(zzlj component, AtomicReference atomicReference, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.resultRef = atomicReference;
                Objects.requireNonNull(component);
                this.service = component;
                return;
            case 2:
                this.resultRef = atomicReference;
                Objects.requireNonNull(component);
                this.service = component;
                return;
            default:
                this.resultRef = atomicReference;
                Objects.requireNonNull(component);
                this.service = component;
                return;
        }
    }
}
