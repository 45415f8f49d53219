/*
 * Starts an ad load by packing the request, payload and callback into tasks and posting one
 * combined task to the signal context's handler. The PostingCallback built here later moves its
 * work onto the main thread through mainHandler, which each loader creates once.
 */
package app.ads2;

import android.os.Handler;
import android.os.Looper;

import androidx.datastore.preferences.protobuf.l;

import com.applovin.impl.q9_2;

import ads.AdLoadCallback;
import ads.SignalRequest;

import api.AdService;

import ads.loader.ResourceHolder;

import metrics.Clock2;

import app.background2.SignalContext;
import signals.becomeState;

public final class AdLoader {

    public final ResourceHolder config;
    public final AdService loader;
    public final Clock2 timer;
    public final SignalContext dispatcher;
    public final Handler mainHandler;

    static {
        AdLoader.class.toString();
    }

    public AdLoader(ResourceHolder resourceHolder, AdService adService, SignalContext signalContext, Clock2 clock2) {
        this.config = resourceHolder;
        this.loader = adService;
        this.dispatcher = signalContext;
        this.timer = clock2;
        // Bound to the main looper, so anything posted here runs on the main thread, whichever
        // thread built the loader.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void loadAd(SignalRequest signalRequest, int index, l payload, AdLoadCallback callback) {
        // Start time is taken before any task is built and is passed to becomeState along with
        // 10000L and 0.
        long currentTimeMillis = System.currentTimeMillis();
        PostingCallback postingCallback = new PostingCallback(this, index, payload, callback);
        final q9_2 requestTask = new q9_2(this, signalRequest, payload, callback, 7);
        SignalContext signalContext = this.dispatcher;
        becomeState task = new becomeState(signalContext, requestTask, signalRequest, postingCallback, currentTimeMillis, 10000L, 0);
        Handler handler = signalContext.handler;
        handler.post(task);
    }
}
