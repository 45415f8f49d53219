/*
 * Flattens a set of library versions into one space-separated string at construction and stores it
 * together with the platform info.
 */
package app.media2;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {

    public final String libraryVersions;
    public final MultiRoleWrapper platformInfo;

    public static String joinVersions(Set<LibraryVersion> versions) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<LibraryVersion> it = versions.iterator();
        while (it.hasNext()) {
            LibraryVersion version = it.next();
            // Each entry becomes name/version, and a space goes only between entries. For example,
            // the pairs (a, 1) and (b, 2) give "a/1 b/2" in the set's iteration order, and an
            // empty set appends nothing.
            stringBuilder.append(version.libraryName).append('/').append(version.version);
            if (it.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    public LibraryVersionInfo(Set<LibraryVersion> libraryVersions, MultiRoleWrapper platformInfo) {
        this.libraryVersions = joinVersions(libraryVersions);
        this.platformInfo = platformInfo;
    }

}
