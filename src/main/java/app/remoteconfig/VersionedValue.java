/*
 * Holds a value tagged with a version number; all three methods read or change the version and
 * value together under lock, and a lower version never replaces or clears what a higher one set.
 */
package app.remoteconfig;

public final class VersionedValue {
    public volatile Object value;
    public final Object lock = new Object();
    public int version = -1;

    public final void invalidate(int newVersion) {
        synchronized (this.lock) {
            if (newVersion >= this.version) {
                this.version = newVersion;
                this.value = null;
            }
        }
    }

    /**
     * After invalidate(3), isValidFor(3) stays false until a value is set at round 3 or higher.
     */
    public final boolean isValidFor(int expectedVersion) {
        boolean valid;
        synchronized (this.lock) {
            valid = this.version >= expectedVersion && this.value != null;
        }

        return valid;
    }

    /**
     * Equal rounds are accepted as well; from the initial -1, setIfNewer(3, a) succeeds, then
     * setIfNewer(2, b) returns false and keeps a.
     */
    public final boolean setIfNewer(int round, Object value) {
        boolean accepted;
        synchronized (this.lock) {
            accepted = round >= this.version;
            if (accepted) {
                this.version = round;
                this.value = value;
            }
        }
        return accepted;
    }
}
