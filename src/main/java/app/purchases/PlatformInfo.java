/*
 * Makes every PlatformInfo equal to every other one, with a fixed hash code and fixed text, so all
 * instances act as a single value.
 */
package app.purchases;

public final class PlatformInfo {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof PlatformInfo;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps all equal instances hashing alike.
        return 1728557769;
    }

    @Override
    public final String toString() {
        return "PlatformInfo(flavor=native, version=null)";
    }

}
