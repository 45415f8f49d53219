package app.analytics2;

import android.os.SystemClock;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.measurement.internal.zzpg;

/**
 * Pairs a name with the elapsed-realtime timestamp at which it was created.
 */
public final class NamedTimestamp {
    public final long createdAtMillis;
    public final String name;

    public NamedTimestamp(zzpg clock, String name) {
        this.name = name;
        ((DefaultClock) clock.j()).getClass();
        // elapsedRealtime counts from boot, including sleep, and is unaffected by wall-clock
        // changes.
        this.createdAtMillis = SystemClock.elapsedRealtime();
    }
}
