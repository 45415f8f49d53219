/*
 * Creates workerCount QueueWorkers, each on its own thread, all draining one MultiHolder queue
 * built with the given listener. resetAll makes every queued request due at once, then posts an
 * immediate drain to each worker.
 */
package app.dispatch4;

import app.logging.Clock2;

import app.analytics2.MultiHolder;
import app.media2.MultiRoleWrapper;
import app.time.TimeSource;

import java.util.ArrayList;
import java.util.Iterator;

public final class WorkerPool {
    public final Clock2 client;
    public final ArrayList<QueueWorker> workers;
    public final MultiHolder queue;

    public WorkerPool(Clock2 client, int workerCount, TimeSource clock, MultiRoleWrapper listener) {
        this.client = client;
        this.queue = new MultiHolder(listener);
        this.workers = new ArrayList<>(workerCount);
        for (int i = 0; i < workerCount; i++) workers.add(new QueueWorker(i, queue, clock));
    }

    public final void resetAll() {
        MultiHolder queue = this.queue;
        synchronized(queue.first) {
            Iterator it = ((ArrayList) queue.second).iterator();
            while (it.hasNext()) {
                ((QueuedRequest) it.next()).nextRunAt = 0L;
            }
        }
        // The lock is released before posting; mode 0 keeps each worker's scheduledAt, so a
        // pending delayed wake-up still stands.
        Iterator<QueueWorker> it = this.workers.iterator();
        while (it.hasNext()) {
            QueueWorker worker = it.next();
            worker.handler.post(new DrainTask(worker, 0));
        }
    }
}
