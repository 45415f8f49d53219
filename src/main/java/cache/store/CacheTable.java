/*
 * Describes one storage table for cache entries: subclasses report its name, version, limits and
 * counters, rebuild entries from stored columns and fetch entries by key through a callback.
 */
package cache.store;

import java.util.ArrayList;

public abstract class CacheTable {

    public abstract void fetchEntries(ArrayList keys, ResultCallback callback);

    public abstract CacheEntry createEntry(String dataId, byte[] data, int uploadRetryCount, int priority);

    public abstract int getVersion();

    public abstract String getTableName();

    public abstract Storage getStorage();

    public abstract int getRetryLimit();

    public abstract int getBatchSize();

    public abstract long getMaxSize();

    public abstract long getCount();

    public abstract long getCreatedAt();

    public abstract long getLastSync();

    public abstract boolean isEnabled();

    /**
     * Builds SQLite DDL: IF NOT EXISTS makes it repeatable on each open, the table name is
     * concatenated unquoted, and data_id UNIQUE allows one row per entry id.
     */
    public final String createTableSql() {
        return "CREATE TABLE IF NOT EXISTS " + getTableName() + " (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "data_id TEXT UNIQUE, " +
                "data BLOB, " +
                "priority INTEGER DEFAULT 0, " +
                "upload_retry_count INTEGER DEFAULT 0, " +
                "create_time INTEGER, " +
                "cypher_type INTEGER DEFAULT 0);";
    }
}
