/*
 * A Runnable posted to the download manager's handler whose kind selects one of three actions.
 * Kind 0 builds a request for an ad's media at ServiceHandle priority 2, queues it in the priority
 * bucket and schedules; kind 1 handles a job that ended without starting by putting its file back
 * into every attached request and letting the manager free the job's slot; any other kind reports
 * an IllegalStateException to the handler passed as arg.
 */
package download.manager;

import asset.ImageAsset;

import future.LifecycleObserverHandler;

import handles.ServiceHandle;

import java.util.Iterator;

import media.TypeMapper;

import app.background2.AdServices;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public CallbackTask(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdServices adServices = (AdServices) this.arg;
                DownloadManager downloadManager = (DownloadManager) this.owner;
                ServiceHandle handle = new ServiceHandle(adServices, 2);
                DownloadRequest dr = downloadManager.createDownload(handle);
                if (dr != null) {
                    // The priority bucket's ready queue is served by drainQueue before the normal
                    // one.
                    downloadManager.priorityQueue.readyQueue.addLast(dr);
                    downloadManager.scheduleNext();
                }
                return;
            case 1:
                DownloadManager manager = (DownloadManager) this.owner;
                DownloadJob job = (DownloadJob) this.arg;
                Iterator iterator = job.requests.iterator();
                while (iterator.hasNext()) {
                    DownloadRequest request = (DownloadRequest) iterator.next();
                    // drainQueue pops a request from its ready queue once it has no pending files,
                    // so such a request is put back at the front of the bucket its priority maps
                    // to.
                    if (request.pendingFiles.isEmpty()) {
                        int priority = request.target.priority;
                        RetryBucket bucket;
                        switch (TypeMapper.mapPriority(priority)) {
                            case 0:
                                bucket = manager.normalQueue;
                                break;
                            case 1:
                                bucket = manager.priorityQueue;
                                break;
                            default:
                                // The name only feeds the exception message: priority 1 gives
                                // LOADED and 2 gives PLAYING.
                                String priorityName;
                                switch (priority) {
                                    case 1: {
                                        priorityName = "LOADED";
                                        break;
                                    }
                                    case 2: {
                                        priorityName = "PLAYING";
                                        break;
                                    }
                                    default:
                                        throw null;
                                }
                                throw new RuntimeException("Unknown DownloadRequesterPriority: ".concat(priorityName));
                        }
                        bucket.readyQueue.addFirst(request);
                    }
                    // The job's file moves from the request's claimed list back to the tail of its
                    // pending files, so a later drainQueue can claim it again.
                    ImageAsset currentFile = job.file;
                    request.doneFiles.remove(currentFile);
                    request.pendingFiles.addLast(currentFile);
                }
                manager.drainQueue(job);
                return;
            default:
                try {
                    throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
                } catch (final Throwable th) {
                    ((LifecycleObserverHandler) arg).handleError(th);
                }
        }
    }
}
