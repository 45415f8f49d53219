/*
 * Schedules file downloads for ad media on its own handler thread, running at most three jobs at
 * once. Requests wait in two RetryBucket queues, and drainQueue serves the priority bucket first,
 * pulling files from the head request, joining a running job for the same file or starting a new
 * one, and arming a delayed retry with exponential backoff once nothing runs. scheduleNext starts
 * a drain cycle or, while one runs, preempts jobs that serve no PLAYING request; paused marks a
 * running cycle and pendingToken names the only retry timer allowed to fire.
 */
package download.manager;

import action.DeferredAction;

import ads_mobile_sdk.ol_2;

import android.os.Handler;
import android.os.HandlerThread;

import asset.ImageAsset;
import asset.MediaInfo;

import app.media2.MultiRoleWrapper;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.s_2;

import disk.AppHolder;

import errors.ErrorCode;

import app.cache.sync.Dispatcher;

import ads.overlay.AdRequestHelper;

import files.CachedFileRef;

import handles.ServiceHandle;

import http.HttpClient;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import local.AssetHandle;

import media.MediaType;

import app.background2.AdServices;

public final class DownloadManager {
    public final MultiRoleWrapper requester;

    public final AdRequestHelper cacheDir;

    public final RetryBucket normalQueue;

    public final RetryBucket priorityQueue;

    public final HttpClient callbacks;

    public final ArrayList activeJobs;
    public final int maxConcurrent;

    public Object pendingToken;
    public boolean paused;

    /**
     * DownloadJob posts its follow-up tasks to this handler, keeping their changes to activeJobs
     * and the buckets on one looper thread.
     */
    public final Handler handler;

    public DownloadManager(MultiRoleWrapper requester, AdRequestHelper cacheDir, HttpClient callbacks) {
        HandlerThread thread = new HandlerThread("AuxiliaryResourceCacheDownloadManager");
        thread.start();
        this.handler = new Handler(thread.getLooper());
        this.requester = requester;
        this.cacheDir = cacheDir;
        this.callbacks = callbacks;
        this.activeJobs = new ArrayList<>();
        // The bucket delays are the base of the retry backoff: 1000 for normal and 500 for
        // priority, shifted left by the lowest retry count.
        this.normalQueue = new RetryBucket(1000L);
        this.priorityQueue = new RetryBucket(500L);
        this.maxConcurrent = 3;
        this.paused = false;
        this.pendingToken = null;
    }

    /**
     * Returns null when the ad behind the weak handle is gone, has no media info, or leaves no
     * files after filtering; the first item is dropped only for a MOVIE whose mode is not 1.
     */
    public final DownloadRequest createDownload(ServiceHandle handle) {
        AdServices ad = (AdServices) ((WeakReference) handle.ref).get();
        MediaInfo mediaInfo = ad != null ? ad.mediaInfo : null;
        if (mediaInfo == null) {
            return null;
        }
        ArrayList<ImageAsset> filtered = new ArrayList();
        for (Object item : mediaInfo.items) {
            ImageAsset cachedFile = (ImageAsset) item;
            if (!(cachedFile.equals(mediaInfo.first) && mediaInfo.type == MediaType.MOVIE && mediaInfo.mode != 1)) {
                filtered.add(cachedFile);
            }
        }
        if (filtered.isEmpty()) {
            return null;
        }
        return new DownloadRequest(mediaInfo.title, handle, this.cacheDir, filtered, this.requester);
    }

    public final void scheduleNext() {
        // Clearing the token disarms any pending retry timer, because DownloadTask kind 2 acts
        // only while its token still equals this field.
        this.pendingToken = null;
        // While a cycle runs and priority work is waiting, the loop below asks running jobs to
        // stop; otherwise a new cycle promotes every waiting request back to its ready queue and
        // drains.
        if (this.paused && !this.priorityQueue.readyQueue.isEmpty()) {
            // 中断不服务于 PLAYING 请求的任务，为高优先级让路
            Iterator iter = this.activeJobs.iterator();
            loop:
            while (iter.hasNext()) {
                DownloadJob existing = (DownloadJob) iter.next();
                Iterator requests = existing.requests.iterator();
                while (requests.hasNext()) {
                    if (((DownloadRequest) requests.next()).target.priority == 2) {
                        continue loop;
                    }
                }
                AdRequestHelper handle;
                synchronized (existing.lock) {
                    // scheduled marks a job that was already asked to stop, so each job gets at
                    // most one interrupt.
                    if (existing.scheduled) {
                        continue;
                    }
                    handle = existing.fileHandle;
                    existing.scheduled = true;
                }
                if (handle != null) {
                    Handler h = (Handler) handle.tertiary;
                    h.postAtFrontOfQueue(new DeferredAction(handle, 2));
                }
            }
        } else if (!this.paused) {
            this.paused = true;
            this.normalQueue.promoteAll();
            this.priorityQueue.promoteAll();
            drainQueue(null);
        }
    }

    /**
     * Fills free slots from the head request of the priority queue, else the normal one. The head
     * stays in place while it yields files, so one request with five pending files takes all three
     * slots and keeps two; a dead or exhausted head is popped and the next is tried.
     */
    public final void drainQueue(DownloadJob justFinished) {
        if (justFinished != null) {
            this.activeJobs.remove(justFinished);
        }

        while (this.activeJobs.size() < this.maxConcurrent) {
            // 找出当前有 pending 文件可以 claim 的“活动桶”
            RetryBucket bucketToUse = (!priorityQueue.readyQueue.isEmpty()) ? priorityQueue :
                    (!normalQueue.readyQueue.isEmpty() ? normalQueue : null);

            if (bucketToUse == null) {
                break; // 没有可做的任务
            }

            DownloadRequest request = (DownloadRequest) bucketToUse.readyQueue.peekFirst();
            ImageAsset file = null;

            // The weak reference is cleared once the ad is collected; the request's remaining
            // files are then skipped and it is dropped below.
            boolean requestAlive = ((WeakReference) request.target.ref).get() != null;
            if (requestAlive) {
                while (!request.pendingFiles.isEmpty()) {
                    ImageAsset candidate = (ImageAsset) request.pendingFiles.pollFirst();
                    AdRequestHelper ds = request.fileHandle;
                    AssetHandle th;
                    synchronized (ds.extra) {
                        th = ds.getOrCreateThread(candidate);
                    }
                    // 若已下载，则跳过该文件，尝试下一个
                    boolean disk_done;
                    synchronized (th.lock) {
                        // A file whose handle is ready and not deleted is already on disk; it
                        // leaves pendingFiles for good and the next candidate is tried.
                        disk_done = !th.deleted && th.ready;
                    }
                    if (!disk_done) {
                        // The claimed file stays in doneFiles until its job either releases it or
                        // hands it back to pendingFiles.
                        request.doneFiles.add(candidate);
                        file = candidate;
                        break;
                    }
                }
            }

            // 若请求没活/没有待下载文件 -> 清理无效请求，继续选下一个请求
            if (file == null) {
                bucketToUse.readyQueue.pollFirst();
                continue;
            }

            DownloadJob job = null;
            for (Object o : this.activeJobs) {
                DownloadJob j = (DownloadJob) o;
                if (j.file.equals(file)) {
                    job = j;
                    break;
                }
            }

            if (job != null) {
                // 已有同一文件 job 在跑 -> 只是把当前 request 附加到该 job
                job.requests.add(request);
            } else {
                // 新建 job，并把该请求作为首个
                AdRequestHelper ds = cacheDir;
                AssetHandle th;
                synchronized (ds.extra) {
                    th = ds.getOrCreateThread(file);
                }
                DownloadJob j = new DownloadJob(file, th, request, callbacks, this);
                Dispatcher startError;
                synchronized (j.lock) {
                    if (j.fileHandle != null) {
                        startError = new Dispatcher(24, ErrorCode.AUXILIARY_RESOURCE_CACHE_DOWNLOADER_START_TWICE, null, null);
                    } else {
                        startError = null;
                    }
                }
                if (startError != null) {
                    j.cancelWith(startError);
                } else {
                    // 读取本地已下载的字节数，作为下载起点
                    s_2 sizeResult = null;
                    // The start offset is an error if the handle is deleted or the existence check
                    // fails, the local file length when the check's d value is true, and zero
                    // otherwise.
                    synchronized (th.lock) {
                        if (th.deleted) {
                            Dispatcher deletedError = new Dispatcher(24,
                                    ErrorCode.LOCAL_CACHE_FILE_GET_DOWNLOADED_FILE_SIZE_BYTE_ALREADY_DELETED, null, null);
                            sizeResult = new s_2(false, deletedError, null);
                        }
                    }
                    if (sizeResult == null) {
                        CachedFileRef ref = th.fileRef;
                        s_2 exists = ((AppHolder) ref.store).checkExists((String) ref.fileName);
                        if (!exists.c) {
                            sizeResult = new s_2(false, (Dispatcher) exists.b, null);
                        } else if ((Boolean) exists.d) {
                            AppHolder holder = (AppHolder) ref.store;
                            String fileName = (String) ref.fileName;
                            File localFile = new File((File) holder.directory, fileName);
                            try {
                                Integer length = (int) localFile.length();
                                sizeResult = new s_2(true, null, length);
                            } catch (SecurityException e) {
                                Dispatcher lengthError = new Dispatcher(24, ErrorCode.FIVE_DIRECTORY_FILE_LENGTH_EXCEPTION,
                                        "File path: " + localFile.getAbsolutePath(), e);
                                sizeResult = new s_2(false, lengthError, null);
                            }
                        } else {
                            Integer length = 0;
                            sizeResult = new s_2(true, null, length);
                        }
                    }
                    // On any error the job is cancelled and no transfer starts, yet it still joins
                    // activeJobs and holds a slot until removed.
                    if (!sizeResult.c) {
                        j.cancelWith((Dispatcher) sizeResult.b);
                    } else {
                        int downloaded = (Integer) sizeResult.d;
                        // fileHandle and progress are set together under the lock so onReady,
                        // onFailed and scheduleNext see the handle with its start offset.
                        AdRequestHelper downloader = new AdRequestHelper(file, j, j.callbacks);
                        synchronized (j.lock) {
                            j.fileHandle = downloader;
                            j.progress = downloaded;
                        }
                        ((Handler) downloader.tertiary).post(new ol_2(downloader, downloaded, 13));
                    }
                }
                this.activeJobs.add(j);
            }
        }

        // With nothing running the cycle ends: paused is cleared so scheduleNext can start a new
        // one, and if requests wait in a bucket a retry is armed.
        if (activeJobs.size() == 0) {
            paused = false;

            // 优先 priority
            RetryBucket b;
            if (!priorityQueue.waitingSet.isEmpty()) {
                b = priorityQueue;
            } else if (!normalQueue.waitingSet.isEmpty()) {
                b = normalQueue;
            } else {
                return; // 全部干净
            }

            // The exponent is the lowest retry count among the waiting requests, capped at 10.
            int exp = 10; // 上限
            if (!b.waitingSet.isEmpty()) {
                for (DownloadRequest r : (HashSet<DownloadRequest>) b.waitingSet) {
                    exp = Math.min(exp, r.retries);
                }
            }

            // For example, the priority bucket with lowest retries 2 waits 500 << 2 = 2000;
            // retries 0 waits the base 500, and the cap limits it to 500 << 10 = 512000.
            long wait = b.delayMillis << exp;
            // A fresh token replaces any earlier one, so only this latest timer can start a cycle.
            Object token = (pendingToken = new Object());

            handler.postDelayed(new DownloadTask(this, token, 2), wait);
        }
    }
}
