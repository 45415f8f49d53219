/*
 * Supplies an ExecutorService to holders such as CacheConfig.
 */
package cache.store;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {
    ExecutorService getExecutor();
}
