/*
 * Runs as a two-argument suspend block that turns a loaded OrtbAdModel into a MolocoAd and hands
 * it to the load callback. invoke builds a fresh copy through create and runs its body at once.
 * The body takes the owner loader's adUnitId, the model's price and ad details, and the bid
 * response from the model's response info. It then calls onAdReady with the timestamp captured at
 * construction.
 */
package com.moloco.sdk.internal.publisher.nativead;

import app.coroutines.internal.SuspendLambda;
import com.moloco.sdk.internal.ortb.model.BidResponse;
import com.moloco.sdk.internal.ortb.model.OrtbAdModel;
import com.moloco.sdk.internal.publisher.AdLoadRequest;
import com.moloco.sdk.internal.publisher.NativeAdCallback;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdKt;

import dr.Continuation;

import er.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import zr.CoroutineScope;

/**
 * Builds the ad info for the loaded bid and reports it to the callback.
 */
public final class NativeAdReadyCallback extends SuspendLambda implements Function2 {
    public final AdLoadRequest callback;
    public final NativeAdLoader owner;
    public final OrtbAdModel response;
    public final long timestamp;

    public NativeAdReadyCallback(AdLoadRequest callback, NativeAdLoader owner, OrtbAdModel response, long timestamp, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.owner = owner;
        this.response = response;
        this.timestamp = timestamp;
    }

    /**
     * The incoming value is ignored. The copy reuses this instance's callback, owner, response and
     * timestamp, with only the completion replaced.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        OrtbAdModel response = this.response;
        long timestamp = this.timestamp;
        return new NativeAdReadyCallback(callback, owner, response, timestamp, completion);
    }

    /**
     * The scope argument is cast to CoroutineScope and the completion to Continuation, so other
     * types throw ClassCastException. invokeSuspend's return value is discarded, and Unit is
     * always returned.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        NativeAdReadyCallback continuation = (NativeAdReadyCallback) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here before any ad is built.
        ResultKt.throwOnFailure(result);
        String adUnitId = owner.adUnitId;
        OrtbAdModel response = this.response;
        float price = response.getPrice();
        // The float price is boxed into a Float because createAdInfo takes an object for it.
        MolocoAd ad = MolocoAdKt.createAdInfo(adUnitId, new Float(price), response.getAdDetails());
        // The callback must be a NativeAdCallback. Otherwise the cast throws and onAdReady is
        // never reached.
        BidResponse bidResponse = response.getResponseInfo().getBidResponse();
        ((NativeAdCallback) callback).onAdReady(ad, timestamp, bidResponse);
        return Unit.INSTANCE;
    }
}
