/*
 * Produces a value on demand; CacheEntry uses it lazily.
 */
package cache.store;

public interface ValueSupplier {
    Object get();
}
