/*
 * Holds the settings for one named cache store: a codec, an executor provider, timeout, retry
 * count, async, limit, locked and cache-only flags, and a map from entry class to its table.
 * Setters return the config for chaining, and every setter except setFrozen silently ignores the
 * call once frozen is true, so all configuration must happen before freezing. Subclasses supply
 * open().
 */
package cache.store;

import java.util.HashMap;
import java.util.HashSet;

public abstract class CacheConfig {
    /**
     * Keyed by entry class; getTables hands out this live map, so writes made through it bypass
     * the frozen check.
     */
    private final HashMap<Class<? extends CacheEntry>, CacheTable> tables = new HashMap<>();
    /**
     * Table names already registered; addTable consults this so each name can be bound only once.
     */
    private final HashSet<String> tableNames = new HashSet<>();
    private final String name;
    private Codec codec;
    private ExecutorProvider executorProvider;
    private long timeout = 3000L;
    private int retryCount = 2;
    private boolean async = false;
    private int limit;
    private boolean locked;
    private boolean frozen;
    private boolean cacheOnly;

    public abstract boolean open();

    public CacheConfig(String name) {
        this.name = name;
    }

    public ExecutorProvider getExecutorProvider() {
        return executorProvider;
    }

    /**
     * Despite the name, returns the codec given to setCodec, or null if none was set.
     */
    public final Codec getStorageKey() {
        return codec;
    }

    public long getTimeout() {
        return timeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public final CacheConfig setExecutorProvider(ExecutorProvider executorProvider) {
        if (frozen) return this;
        this.executorProvider = executorProvider;
        return this;
    }

    public final HashMap<Class<? extends CacheEntry>, CacheTable> getTables() {
        return tables;
    }

    public boolean isAsync() {
        return async;
    }

    public int getLimit() {
        return limit;
    }

    public final String getName() {
        return name;
    }

    public final boolean isLocked() {
        return locked;
    }

    /**
     * Not guarded by frozen itself, so passing false re-enables all the other setters.
     */
    public final void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public final CacheConfig setCacheOnly(boolean cacheOnly) {
        if (frozen) return this;
        this.cacheOnly = cacheOnly;
        return this;
    }

    public CacheConfig setAsync(boolean async) {
        if (frozen) return this;
        this.async = async;
        return this;
    }

    public void setLimit(int limit) {
        if (frozen) return;
        this.limit = limit;
    }

    public final CacheConfig setCodec(Codec codec) {
        if (frozen) return this;
        this.codec = codec;
        return this;
    }

    /**
     * Null arguments and a frozen config are ignored. The first table to claim a name wins: a
     * later table with the same name is dropped even under another class, while the same class
     * registered with a new name replaces its map entry but leaves the old name reserved.
     */
    public final CacheConfig addTable(Class<? extends CacheEntry> cacheType, CacheTable table) {
        if (frozen || cacheType == null || table == null) {
            return this;
        }
        String tableName = table.getTableName();
        if (!tableNames.contains(tableName)) {
            tableNames.add(tableName);
            tables.put(cacheType, table);
        }
        return this;
    }

    public final CacheConfig setLocked(boolean locked) {
        if (frozen) return this;
        this.locked = locked;
        return this;
    }

    public CacheConfig setTimeout(long timeout) {
        if (frozen) return this;
        this.timeout = timeout;
        return this;
    }

    public CacheConfig setRetryCount(int retryCount) {
        if (frozen) return this;
        this.retryCount = retryCount;
        return this;
    }
}
