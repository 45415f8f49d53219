/*
 * Holds an immutable pair of library name and version with value equality, so equal pairs count as
 * one element in a Set.
 */
package app.media2;

public final class LibraryVersion {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is checked for null here; libraryName is stored exactly as given.
        if (version == null) {
            throw new NullPointerException("Null version");
        } else {
            this.version = version;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return this.libraryName.equals(that.libraryName)
                    && this.version.equals(that.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        // Multiplies by 1000003 and XORs in each field's hash, letting int overflow wrap. Equal
        // name and version always produce the same hash, which keeps it consistent with equals.
        h *= 1000003;
        h ^= this.libraryName.hashCode();
        h *= 1000003;
        h ^= this.version.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }

}
