package maps;

import java.util.LinkedHashMap;
import java.util.Map;

/** Dagger's MapBuilder: collects entries in order, then builds a HolderMap. */
public final class TaggedHolder {
    private final Map<String, Object> entries;

    TaggedHolder(int expectedSize) {
        entries = new LinkedHashMap<>(expectedSize);
    }

    public TaggedHolder put(String key, Object value) {
        entries.put(key, value);
        return this;
    }

    /** Builds the map; the flag is the generated code's (always true). */
    public HolderMap buildResult(boolean unused) {
        return new HolderMap(entries);
    }
}
