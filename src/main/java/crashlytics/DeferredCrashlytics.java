/*
 * Forwards queries to a delegate held in an AtomicReference and, while that reference is empty,
 * answers as if nothing were there: getByKey returns the shared no-op instance, while isAvailable
 * and hasSession return false. The constructor subscribes a callback on the event subscriber.
 * openSession never reads the delegate; it logs at verbose level and hands the subscriber an Event
 * that carries the session id, timestamp and data.
 */
package crashlytics;

import ads_mobile_sdk.n_2;

import android.util.Log;

import deferred.Event;

import app.dispatch.Callback;

import events.EventSubscriber;

import java.util.concurrent.atomic.AtomicReference;

import session.SessionData2;

/** Forwards calls to a delegate that is set later; until then the no-op instance answers. */
public final class DeferredCrashlytics {
    public static final NoOpCrashlytics NO_OP = new NoOpCrashlytics();
    /**
     * Starts empty; each forwarding method reads it once and checks it for null before calling
     * through.
     */
    public final AtomicReference delegate = new AtomicReference<>(null);
    public final EventSubscriber provider;

    /** Creates a new instance that acts as a forwarding proxy for an asynchronous implemnetation. */
    public DeferredCrashlytics(EventSubscriber subscriber) {
        provider = subscriber;
        provider.subscribe(new Callback(this, 26));
    }

    public final NoOpCrashlytics getByKey(String sessionId) {
        DeferredCrashlytics crashlytics = (DeferredCrashlytics) delegate.get();
        // One read is used for both the null check and the call, so a value set in between cannot
        // be half-seen.
        return crashlytics == null ? NO_OP : crashlytics.getByKey(sessionId);
    }

    public final boolean isAvailable() {
        DeferredCrashlytics crashlytics = (DeferredCrashlytics) delegate.get();
        return crashlytics != null && crashlytics.isAvailable();
    }

    public final boolean hasSession(String sessionId) {
        DeferredCrashlytics provider = (DeferredCrashlytics) delegate.get();
        return provider != null && provider.hasSession(sessionId);
    }

    public final void openSession(String sessionId, long timestamp, SessionData2 app) {
        String message = n_2.o("Deferring native open session: ", sessionId);
        // The message is built on every call, but it is written only when the FirebaseCrashlytics
        // tag allows verbose output.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) Log.v("FirebaseCrashlytics", message, null);

        final Event deferred = new Event(sessionId, timestamp, app);
        // The Event goes to the same subscriber that received the constructor's callback; the
        // delegate is not consulted.
        provider.subscribe(deferred);
    }
}
