/*
 * A Runnable whose kind selects the action; kinds 0 to 2 work on a DownloadManager, and the second
 * constructor always builds kind 3. Kind 0 queues a new request for an ad at ServiceHandle
 * priority 1 in the normal bucket, kind 1 releases a completed job, kind 2 is the delayed retry
 * timer, and the default branch resumes a continuation with a stored value.
 */
package download.manager;

import asset.ImageAsset;

import coroutine.CancellableContinuation;
import coroutine.ResumeValue;

import handles.ServiceHandle;

import java.util.Iterator;

import app.background2.AdServices;

public final class DownloadTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public DownloadTask(DownloadManager manager, Object arg, int kind) {
        this.kind = kind;
        this.owner = manager;
        this.arg = arg;
    }

    public DownloadTask(ResumeValue resumeValue, CancellableContinuation continuation) {
        this.kind = 3;
        this.arg = resumeValue;
        this.owner = continuation;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AdServices adServices = (AdServices) this.arg;
                DownloadManager manager = (DownloadManager) this.owner;
                ServiceHandle handle = new ServiceHandle(adServices, 1);
                DownloadRequest request = manager.createDownload(handle);
                if (request != null) {
                    manager.normalQueue.readyQueue.addLast(request);
                    manager.scheduleNext();
                }
                return;
            }
            case 1: {
                DownloadManager manager = (DownloadManager) this.owner;
                DownloadJob job = (DownloadJob) this.arg;
                Iterator iterator = job.requests.iterator();
                while (iterator.hasNext()) {
                    DownloadRequest request = (DownloadRequest) iterator.next();
                    // The job's file is dropped from each request's claimed list and, unlike
                    // CallbackTask kind 1, not re-queued.
                    ImageAsset cachedFile = job.file;
                    request.doneFiles.remove(cachedFile);
                }
                manager.drainQueue(job);
                return;
            }
            case 2: {
                DownloadManager manager = (DownloadManager) this.owner;
                Object token = this.arg;
                // A stale timer is ignored: scheduleNext and later drainQueue calls clear or
                // replace pendingToken, so only the latest timer gets past this check.
                if (token.equals(manager.pendingToken)) {
                    manager.pendingToken = null;
                    // Same start as scheduleNext's new-cycle branch, skipped while a cycle is
                    // already running.
                    if (!manager.paused) {
                        manager.paused = true;
                        manager.normalQueue.promoteAll();
                        manager.priorityQueue.promoteAll();
                        manager.drainQueue(null);
                    }
                }
                return;
            }
            default: {
                CancellableContinuation continuation = (CancellableContinuation) this.owner;

                ResumeValue resumeValue = (ResumeValue) this.arg;
                continuation.resumeWith(resumeValue);
                return;
            }
        }
    }
}
