/*
 * Tracks one file download shared by every request that asked for that file, with a lock guarding
 * its cancelled, started, scheduled, worker and fileHandle state. Each outcome is handed back to
 * the manager by posting a task on its handler: cancelWith posts a CancelTask, finish posts a
 * CallbackTask that re-queues the file, onReady posts a DownloadTask that releases it, and
 * onFailed cancels and also interrupts the running transfer.
 */
package download.manager;

import action.DeferredAction;

import android.os.Handler;

import asset.ImageAsset;

import callback.FinishAction;

import app.cache.sync.Dispatcher;

import ads.overlay.AdRequestHelper;

import http.HttpClient;

import java.util.ArrayList;

import local.AssetAction;
import local.AssetHandle;

import runner.CancelTask;

import worker.AsyncWorker;

public final class DownloadJob {
    /**
     * Bytes already on disk when the job started, set by drainQueue.
     */
    public int progress;
    public boolean started;

    public final Object lock;
    public boolean cancelled;
    public AsyncWorker worker;
    public boolean scheduled;
    public AdRequestHelper fileHandle;

    public final HttpClient callbacks;

    public final AssetHandle storage;
    public final ImageAsset file;
    public final DownloadManager manager;
    public final ArrayList requests;

    public DownloadJob(ImageAsset imageAsset, AssetHandle storage, DownloadRequest initialRequest, HttpClient callbacks, DownloadManager manager) {
        this.file = imageAsset;
        this.storage = storage;
        this.requests = new ArrayList();
        this.requests.add(initialRequest);
        this.callbacks = callbacks;
        this.manager = manager;
        this.lock = new Object();
        this.fileHandle = null;
        this.worker = null;
        this.progress = 0;
        this.started = false;
        this.scheduled = false;
        this.cancelled = false;
    }

    public final void cancelWith(Dispatcher error) {
        synchronized (this.lock) {
            // The check and the set share the lock, so only the first of several concurrent
            // cancels posts a CancelTask.
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
        }
        DownloadManager dl = this.manager;
        CancelTask call = new CancelTask(24, dl, this, error, false);
        dl.handler.post(call);
    }

    public final void finish() {
        synchronized (this.lock) {
            if (this.cancelled) {
                return;
            }
        }
        DownloadManager dl = this.manager;
        CallbackTask call = new CallbackTask(1, dl, this);
        dl.handler.post(call);
    }

    public final void onReady() {
        AsyncWorker s;
        boolean ok;
        synchronized (this.lock) {
            this.fileHandle = null;
            s = this.worker;
            this.worker = null;
            ok = this.started;
        }
        if (s != null) {
            s.handler.post(new FinishAction(s, 13));
        }
        // A job that never started goes to finish, which puts its file back into the requests'
        // pending lists instead of reporting completion.
        if (!ok) {
            finish();
            return;
        }
        AssetHandle ds = this.storage;
        ds.handler.post(new AssetAction(ds, 0));
        // Re-read under the lock because a cancel may have arrived while the storage action was
        // being posted; a cancelled job posts no completion.
        synchronized (this.lock) {
            ok = this.cancelled;
        }
        if (ok) {
            return;
        }
        DownloadManager dl = this.manager;
        DownloadTask submit = new DownloadTask(dl, this, 1);
        dl.handler.post(submit);
    }

    public final void onFailed(Dispatcher exception) {
        AdRequestHelper fh;
        // Snapshot taken before cancelWith so the transfer can still be interrupted after the
        // cancel flag is set.
        synchronized (this.lock) {
            fh = this.fileHandle;
        }
        cancelWith(exception);
        if (fh != null) {
            Handler h = (Handler) fh.tertiary;
            h.postAtFrontOfQueue(new DeferredAction(fh, 2));
        }
    }
}
