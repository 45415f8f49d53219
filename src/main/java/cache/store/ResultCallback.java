/*
 * Receives a batch of fetched entries and whether more remain.
 */
package cache.store;

import java.util.ArrayList;

public interface ResultCallback {
    void onResult(ArrayList entries, boolean hasMore);
}
