/*
 * One request to download an ad's media files, queued in a RetryBucket: pendingFiles holds files
 * not yet claimed, doneFiles those claimed by a running job, and activeFiles those that promoteAll
 * returns to the pending tail.
 */
package download.manager;

import app.media2.MultiRoleWrapper;

import ads.overlay.AdRequestHelper;

import handles.ServiceHandle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

public final class DownloadRequest {
    public final MultiRoleWrapper requester;
    public final String name;
    public final AdRequestHelper fileHandle;
    public ArrayList activeFiles;
    public final ArrayList doneFiles;

    public HashMap extras;
    /**
     * Raised by promoteAll on each promotion and used by drainQueue as the backoff shift.
     */
    public int retries;
    public boolean finished;

    public final ServiceHandle target;
    public final ArrayDeque pendingFiles;

    public DownloadRequest(String name, ServiceHandle handle, AdRequestHelper dir, ArrayList files, MultiRoleWrapper requester) {
        this.target = handle;
        this.fileHandle = dir;
        this.requester = requester;
        this.pendingFiles = new ArrayDeque();
        this.pendingFiles.addAll(files);
        this.activeFiles = new ArrayList();
        this.doneFiles = new ArrayList();
        this.extras = null;
        this.retries = 0;
        this.finished = false;
        this.name = name;
    }
}
