/*
 * Runs queued requests on its own HandlerThread while sharing one MultiHolder queue with any other
 * workers built on it. Each drain pass takes, under the lock on queue.first, the due request of
 * lowest rank, runs it outside the lock, and then completes it, drops it or requeues it with a
 * delay. When nothing is due it posts one delayed DrainTask for the earliest nextRunAt.
 * scheduledAt records that wake-up so later passes skip posting an equal or later one.
 */
package app.dispatch4;

import app.logging.Clock2;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.datastore.preferences.protobuf.k;

import app.analytics2.MultiHolder;
import app.media2.MultiRoleWrapper;
import app.time.TimeSource;

import ad.DebugLog;

import java.util.ArrayList;
import java.util.Iterator;

public final class QueueWorker {
    /**
     * Wake-up time of the last delayed drain this worker posted, or null; drain(true) clears it
     * because that call is the posted DrainTask firing.
     */
    public Long scheduledAt;

    public final HandlerThread thread;
    public final Handler handler;

    public final MultiHolder queue;
    public final TimeSource clock;

    public QueueWorker(int index, MultiHolder queue, TimeSource clock) {
        String name = QueueWorker.class.getName() + ":" + index;

        this.queue = queue;
        this.clock = clock;

        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
        scheduledAt = null;
    }

    // Scheduling rank of a request type; a lower rank is picked first.
    private static int rank(int type) {
        switch (type) {
            case 1:
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                throw null;
        }
    }

    public void drain(boolean z) {
        if (z) scheduledAt = null;
        while (true) {
            // Only the system clock supplies now; clock is merely dereferenced, so a null clock
            // throws NullPointerException.
            clock.getClass();
            long now = System.currentTimeMillis();

            MultiHolder queue = this.queue;
            androidx.recyclerview.widget.c_2 result;
            synchronized(queue.first) {
                final androidx.recyclerview.widget.c_2 picked;
                // An empty list yields null and ends the pass without posting a wake-up, so
                // another drain has to be posted from outside, as resetAll does.
                if (((ArrayList) queue.second).isEmpty()) picked = null;
                else {
                    QueuedRequest best = null;
                    Iterator it = ((ArrayList) queue.second).iterator();
                    while (it.hasNext()) {
                        QueuedRequest queuedRequest = (QueuedRequest) it.next();
                        // Only requests with nextRunAt at or before now compete; e.g. with now
                        // 1000, requests due at 900 with rank 5 and at 0 with rank 1 both qualify,
                        // and the rank 1 one wins.
                        if (queuedRequest.nextRunAt <= now) {
                            if (best != null) {
                                k request = queuedRequest.request;
                                k request2 = best.request;
                                // On equal rank the earlier request is kept.
                                if (rank(request.a) >= rank(request2.a)) {
                                    continue;
                                }
                            }
                            best = queuedRequest;
                        }
                    }
                    if (best != null)
                        ((ArrayList) queue.second).remove(best);

                    if (best != null) picked = new androidx.recyclerview.widget.c_2(best, 0L, 8);
                    else {
                        // No request is due, so the earliest nextRunAt becomes the wake time; e.g.
                        // 5000 and 3000 with now 1000 give 3000 and a delay of 2000.
                        long nextRunAt2 = ((QueuedRequest) ((ArrayList) queue.second).get(0)).nextRunAt;
                        Iterator it2 = ((ArrayList) queue.second).iterator();
                        while (it2.hasNext()) {
                            nextRunAt2 = Math.min(nextRunAt2, ((QueuedRequest) it2.next()).nextRunAt);
                        }
                        picked = new androidx.recyclerview.widget.c_2(null, nextRunAt2, 8);
                    }
                }
                result = picked;
            }

            if (result == null) break;

            Object obj = result.c;
            if (obj == null) {
                long wakeAt = result.b;
                thread.getId();

                Long scheduledAt = this.scheduledAt;
                // A pending wake-up at or before wakeAt already covers this one; otherwise a mode
                // 1 DrainTask is posted, with a negative delay clamped to 0.
                if (scheduledAt != null && scheduledAt <= wakeAt) thread.getId();
                else {
                    thread.getId();
                    this.scheduledAt = wakeAt;
                    this.handler.postDelayed(new DrainTask(this, 1), Math.max(wakeAt - now, 0L));
                }
                return;
            }

            QueuedRequest alter = (QueuedRequest) obj;
            thread.getId();
            alter.request.toString();
            try {
                // True completes the request through a(); false falls through to the retry checks;
                // an Exception is recorded as a level 6 DebugLog with its stack trace, and b()
                // ends the request without retry.
                boolean success = alter.request.c();
                if (success) {
                    alter.request.toString();
                    alter.request.a();
                    continue;
                }
            } catch (Exception e) {
                alter.request.toString();
                MultiRoleWrapper callback = alter.callback;
                callback.getClass();
                DebugLog error = new DebugLog(6, null, null, e.toString() + " - " + Log.getStackTraceString(e));
                ((Clock2) callback.delegate).record(error);
                alter.request.b();
                continue;
            }
            // Four runs in all: the first plus three retries; once the third retry fails, b() ends
            // the request.
            if (alter.attempts >= 3) {
                k request = alter.request;
                request.toString();
                alter.request.b();
                continue;
            }
            alter.request.toString();

            // Exponential backoff: 1, 2, then 4 minutes.
            int i = alter.attempts;
            alter.nextRunAt = now + (60000L << i);
            alter.attempts = i + 1;
            this.queue.enqueue(alter);
        }
        thread.getId();
    }
}
