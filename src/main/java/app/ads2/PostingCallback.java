/*
 * Holds an ad loader, slot index, payload and callback until a ResourceHolder arrives, then passes
 * all five values to a j9_2 task on the loader's main-thread handler.
 */
package app.ads2;

import android.os.Handler;

import androidx.datastore.preferences.protobuf.l;

import com.applovin.impl.j9_2;

import ads.AdLoadCallback;

import ads.loader.ResourceHolder;

import app.background2.SignalHandler;

public final class PostingCallback implements SignalHandler {

    public final AdLoader adLoader;
    public final int index;
    public final l payload;
    public final AdLoadCallback callback;

    public PostingCallback(AdLoader adLoader, int index, l payload, AdLoadCallback callback) {
        this.adLoader = adLoader;
        this.index = index;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void handle(ResourceHolder resourceHolder) {
        AdLoader adLoader = this.adLoader;
        Handler handler = adLoader.mainHandler;
        final int index = this.index;
        final l payload = this.payload;
        final AdLoadCallback callback = this.callback;
        // The task runs later on the main thread, not inside handle, so handle returns before that
        // work happens.
        handler.post(new j9_2(adLoader, index, resourceHolder, payload, callback));
    }
}
