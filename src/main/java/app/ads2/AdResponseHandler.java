/*
 * Turns the outcome of a signal request into calls on an AdLoadCallback. A failure is first logged
 * as a LoadEvent on the loader's timer, then reported with the error carried in the dispatcher's
 * payload. A response is sorted by status into an error or a main-thread task that receives the ad
 * list.
 */
package app.ads2;

import android.os.Handler;

import com.applovin.impl.h9;

import ads.AdLoadCallback;
import ads.LoadError;
import ads.SignalRequest;
import ads.TypeMapper;

import api.ErrorCode;

import app.cache.sync.Dispatcher;

import events.LoadEvent;

import java.util.ArrayList;
import java.util.Objects;

import responses.AdResponse;

import signals.ResponseCallback;
import signals.SignalResult;

public final class AdResponseHandler implements ResponseCallback {

    public final AdLoader adLoader;
    public final SignalResult signalResult;
    public final AdLoadCallback callback;

    public AdResponseHandler(AdLoader adLoader, SignalResult signalResult, AdLoadCallback callback) {
        this.adLoader = adLoader;
        this.signalResult = signalResult;
        this.callback = callback;
    }

    @Override
    public void onFailure(Dispatcher dispatcher) {
        AdLoader adLoader = this.adLoader;
        adLoader.getClass();
        SignalResult signalResult = this.signalResult;
        SignalRequest signalRequest = (SignalRequest) signalResult.request.value;
        adLoader.timer.record(new LoadEvent(null, signalRequest, dispatcher, signalResult.payload, 0L, null, null));
        // dispatcher.payload must be an ErrorCode here, or the cast throws ClassCastException
        // before onError is reached.
        LoadError loadError = ((ErrorCode) dispatcher.payload).error;
        final AdLoadCallback callback = this.callback;
        callback.onError(loadError);
    }

    public void onResponse(AdResponse adResponse) {
        // Ordinal 0 reports NO_AD, 1 reports SUPPRESSED and 2 hands the ads to the main thread;
        // any other ordinal returns without calling the callback at all.
        int status = TypeMapper.ordinalOf(adResponse.status);
        if (status == 0) {
            this.callback.onError(LoadError.NO_AD);
            return;
        }
        if (status != 1) {
            if (status != 2) {
                return;
            }
            ArrayList ads = adResponse.ads;
            // A null ad list throws NullPointerException here, before anything is posted.
            Objects.requireNonNull(ads);
            AdLoader adLoader = this.adLoader;
            Handler handler = adLoader.mainHandler;
            final SignalResult signalResult = this.signalResult;
            final AdLoadCallback callback = this.callback;
            handler.post(new h9(adLoader, ads, signalResult, callback, 17));
            return;
        }
        this.callback.onError(LoadError.SUPPRESSED);
    }
}
