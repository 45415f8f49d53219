/*
 * A two-stage queue of download requests: drainQueue serves readyQueue, and promoteAll moves every
 * waiting request back into it with its retry count raised and its active files returned to
 * pending.
 */
package download.manager;

import asset.ImageAsset;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;

public final class RetryBucket {
    public final ArrayDeque readyQueue;
    public HashSet waitingSet;
    public final long delayMillis;

    public RetryBucket(long delayMillis) {
        this.delayMillis = delayMillis;

        this.readyQueue = new ArrayDeque();
        this.waitingSet = new HashSet();
    }

    final public void promoteAll() {
        // Iterating a copy and then replacing the set leaves waitingSet empty afterwards.
        for (DownloadRequest request : new ArrayList<DownloadRequest>(waitingSet)) {
            request.retries += 1;
            for (ImageAsset cachedFile : new ArrayList<ImageAsset>(request.activeFiles)) {
                request.pendingFiles.addLast(cachedFile);
            }
            request.activeFiles = new ArrayList<ImageAsset>();
            readyQueue.addLast(request);
        }
        waitingSet = new HashSet<DownloadRequest>();
    }
}
