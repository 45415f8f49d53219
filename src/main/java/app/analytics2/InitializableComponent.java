/*
 * Guards one-time setup. Construction increments the host's A, initialize runs doInitialize, and
 * ensureInitialized throws until the flag is set.
 */
package app.analytics2;

import com.google.android.gms.measurement.internal.zzic;

/** Base class for components that may be initialized only once. */
public abstract class InitializableComponent extends BackupViewModel {
    public boolean initialized;

    public InitializableComponent(zzic storage) {
        super(storage);
        ((zzic) host).A++;
    }

    public final void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The flag is set, and the host's C is incremented, only when doInitialize returns false.
        // After a true return the component stays uninitialized, and initialize may run again.
        if (!doInitialize()) {
            ((zzic) host).C.incrementAndGet();
            initialized = true;
        }
    }

    public abstract boolean doInitialize();
}
