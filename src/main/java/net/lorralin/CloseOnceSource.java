/*
 * Output wrapper whose close takes effect at most once per snapshotIndex. The first call sets the
 * flag a under the cache lock, closes the delegate, then releases the object held in b. Later
 * calls return without effect.
 */
package net.lorralin;

import com.google.android.gms.internal.measurement.i4_2;

import downloads.BackgroundDownloader;

import streams.ForwardingOutput;
import streams.OutputChannel;

public final class CloseOnceSource extends ForwardingOutput {

    public final CallFactory cache;

    public final i4_2 snapshotIndex;

    public CloseOnceSource(CallFactory cache, i4_2 snapshotIndex, OutputChannel source) {
        super(source);
        this.cache = cache;
        this.snapshotIndex = snapshotIndex;
    }

    @Override
    public final void close() {
        CallFactory cache = this.cache;
        i4_2 snapshotIndex = this.snapshotIndex;
        // Test and set share one lock on cache, so of two racing closers only one passes; the
        // delegate close and the release run after the lock is dropped.
        synchronized (cache) {
            if (snapshotIndex.a) {
                return;
            }
            snapshotIndex.a = true;
        }
        super.close();
        ((BackgroundDownloader) this.snapshotIndex.b).release();
    }
}
