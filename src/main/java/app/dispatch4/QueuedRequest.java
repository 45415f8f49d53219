/*
 * Queue entry pairing a request with the callback used to log its exceptions; nextRunAt starts at
 * 0 so it is due at once.
 */
package app.dispatch4;

import androidx.datastore.preferences.protobuf.k;

import app.media2.MultiRoleWrapper;

public final class QueuedRequest {
    public final k request;
    public final MultiRoleWrapper callback;
    public long nextRunAt;
    public int attempts;

    public QueuedRequest(k request, MultiRoleWrapper callback) {
        this.request = request;
        this.callback = callback;
        nextRunAt = 0L;
        attempts = 0;
    }
}
