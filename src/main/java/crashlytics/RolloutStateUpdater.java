/*
 * Turns a snapshot of rollout assignments into RolloutEntry records and stores them in the core's
 * cache, trimming each parameter value to its first 256 characters. Only when updateEntries
 * reports a change does it read the cached list back and run a tagged task with that list on the
 * core's background executor. The update and the read happen together under the cache's monitor.
 * The debug log line is written whether or not anything changed.
 */
package crashlytics;

import android.util.Log;

import cache.RolloutsCache;

import encoding.EncodingOptions;

import iterables.IterableUtils;

import java.util.ArrayList;
import java.util.List;

import rollouts.RolloutConstants;
import rollouts.RolloutEntry;

import rolloutsource.RolloutAssignment;
import rolloutsource.RolloutItem;
import rolloutsource.RolloutSnapshot;

import rolloutstate.RolloutCore;

import app.tasks2.TaggedRunnable;

import workers.WorkerExecutors;

/**
 * Stores the assigned rollouts and, when the stored list changes, hands it to a background task.
 */
public final class RolloutStateUpdater {
    public final RolloutCore core;

    public RolloutStateUpdater(RolloutCore core) {
        this.core = core;
    }

    public final void updateRolloutState(RolloutSnapshot assignments) {
        List entries;
        RolloutCore core = this.core;
        Iterable<RolloutItem> entries2 = assignments.items;
        // The initial capacity comes from IterableUtils.sizeOrDefault, with 10 passed as the
        // fallback.
        ArrayList<RolloutEntry> arrayList = new ArrayList<RolloutEntry>(IterableUtils.sizeOrDefault(entries2, 10));
        for (RolloutItem assignment : entries2) {
            String parameterValue;
            // Each item is cast to RolloutAssignment, so any other RolloutItem type throws
            // ClassCastException.
            RolloutAssignment assignment2 = (RolloutAssignment) assignment;
            String rolloutId = assignment2.rolloutId;
            String parameterKey = assignment2.parameterKey;
            String str = assignment2.parameterValue;
            String variantId = assignment2.variantId;
            long templateVersion = assignment2.templateVersion;
            EncodingOptions encodingOptions = RolloutConstants.LIMIT;
            // Parameter values are capped at 256 characters.
            if (str.length() > 256) {
                // For example, a 300-character value keeps characters 0 to 255, while a value of
                // exactly 256 characters fails the check and is kept whole.
                parameterValue = str.substring(0, 256);
            } else {
                parameterValue = str;
            }
            arrayList.add(new RolloutEntry(rolloutId, parameterKey, parameterValue, variantId, templateVersion));
        }
        RolloutsCache rolloutsCache = (RolloutsCache)core.cache;
        // The cache's monitor is held across the update and the read-back, so other code that
        // locks the cache cannot slip between them.
        synchronized (rolloutsCache) {
            if (((RolloutsCache)core.cache).updateEntries((List<RolloutEntry>)arrayList)) {
                // The list handed to the background task is read from the cache, not taken from
                // the local array list.
                entries = ((RolloutsCache)core.cache).getEntries();
                ((WorkerExecutors)core.executors).background.execute(new TaggedRunnable(16, core, entries));
            }
        }
        // Runs after every call, including those where the cache reported no change.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
        }
    }
}
