/*
 * Defines two timeouts, 5000 and 10000 milliseconds, converted once at class load by
 * DurationKt.toDuration; each field holds the long that this call returns.
 */
package app.purchases;

import duration.DurationKt;

import time.DurationUnitRef;
import time.TimeUnitRef;

public abstract class TimeoutConstants {
    public static final int defaultValue;
    public static final long shortTimeoutMillis;
    public static final long longTimeoutMillis;

    static {
        defaultValue = 0;
        int stability = DurationUnitRef.stability;
        TimeUnitRef unit = TimeUnitRef.MILLISECONDS;
        shortTimeoutMillis = DurationKt.toDuration(5000L, unit);
        longTimeoutMillis = DurationKt.toDuration(10000L, unit);
    }
}
