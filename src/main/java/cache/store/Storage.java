/*
 * Reports a size and removes stored data by data id.
 */
package cache.store;

public interface Storage {
    long size();

    void remove(String dataId);
}
