package maps;

import java.util.Collections;
import java.util.Map;

/** Dagger's built map (ImmutableMap): an unmodifiable map of keys to values; create(n) starts a builder. */
public final class HolderMap {
    public final Map<String, Object> entries;

    HolderMap(Map<String, Object> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    public static TaggedHolder create(int expectedSize) {
        return new TaggedHolder(expectedSize);
    }
}
