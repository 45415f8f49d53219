/*
 * Subscribes to AppLovin MAX revenue messages through the AppLovin communicator and records
 * whether that worked. connect gets the communicator, subscribes a MaxRevenueSubscriber bound to
 * this provider, and then stores ProviderErrorInfo or SuccessResult in mutableState. getState and
 * getRevenueFlow expose mutableState and mutableRevenueEvents through wrappers built lazily by
 * MaxProviderLambda. Those lambdas read the fields only on first access, after the constructor has
 * assigned them.
 */
package com.moloco.sdk.internal.ilrd.provider;

import android.content.Context;

import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.moloco.sdk.internal.ilrd.InitialRevenueState;
import com.moloco.sdk.internal.ilrd.ProviderErrorInfo;
import com.moloco.sdk.internal.ilrd.RevenueProvider;
import com.moloco.sdk.internal.ilrd.SuccessResult;
import com.moloco.sdk.internal.ilrd.model.AdPlatform;

import aq.ProviderSettings;

import cs.a1_2;
import cs.b1_2;
import cs.k1_2;
import cs.m1_2;
import cs.x0_2;

import kotlin.LazyKt;
import kotlin.ResultKt;

import kotlin.Result.Failure;
import kotlin.Lazy;
import yq.Result;
import kotlin.Unit;

/**
 * Implementation of [RevenueProvider] for MAX.
 *
 * @property context Context passed to the AppLovin communicator.
 * @property settings Settings for the provider.
 */
public final class MaxRevenueProvider implements RevenueProvider {
    public final Context context;
    public final ProviderSettings settings;
    public final AdPlatform platform;
    public final Lazy stateFlow;
    public final Lazy revenueFlow;
    public final m1_2 mutableState;
    public final a1_2 mutableRevenueEvents;

    /**
     * Creates the lazies before the mutable fields they wrap. This is fine because
     * MaxProviderLambda defers reading them until first getValue.
     */
    public MaxRevenueProvider(Context context, ProviderSettings settings) {
        this.context = context;
        this.settings = settings;
        this.platform = AdPlatform.MAX;
        this.stateFlow = LazyKt.lazy(new MaxProviderLambda(this, 0));
        this.revenueFlow = LazyKt.lazy(new MaxProviderLambda(this, 1));
        this.mutableState = b1_2.c(InitialRevenueState.INSTANCE);
        this.mutableRevenueEvents = b1_2.b(0, 7);
    }

    @Override
    public final AdPlatform getPlatform() {
        return platform;
    }

    @Override
    public final synchronized Object connect() {
        Object instance;
        try {
            // Reading a static field of AppLovinCommunicatorMessage forces that class to load. If
            // the AppLovin library is absent, the outer catch turns that into a failure value.
            int messageVersion = AppLovinCommunicatorMessage.b;
            try {
                // The no-argument getInstance is tried first. Only if it throws does the code fall
                // back to getInstance with the stored context.
                instance = AppLovinCommunicator.getInstance();
            } catch (Throwable cause) {
                instance = AppLovinCommunicator.getInstance(context);
            }
        } catch (Throwable cause) {
            instance = ResultKt.createFailure(cause);
        }
        // A communicator instance leads to a subscription on the "max_revenue_events" topic with a
        // subscriber that holds this provider, and the outcome becomes Unit. A captured throwable
        // is carried forward as a new failure.
        Throwable instanceError = Result.a(instance);
        Object outcome;
        if (instanceError == null) {
            ((AppLovinCommunicator) instance).subscribe(new MaxRevenueSubscriber(this), "max_revenue_events");
            outcome = Unit.INSTANCE;
        } else {
            outcome = ResultKt.createFailure(instanceError);
        }
        Throwable outcomeError = Result.a(outcome);
        if (outcomeError != null) {
            m1_2 mutableState = this.mutableState;
            ProviderErrorInfo errorInfo = new ProviderErrorInfo(outcomeError.toString());
            mutableState.getClass();
            mutableState.j(null, errorInfo);
        }
        // Only a non-failure outcome reaches here, so the cast to Unit holds. The state then
        // becomes SuccessResult, and the outcome is returned unchanged.
        if (!(outcome instanceof Failure)) {
            Unit unit = (Unit) outcome;
            m1_2 mutableState = this.mutableState;
            SuccessResult successResult = SuccessResult.INSTANCE;
            mutableState.getClass();
            mutableState.j(null, successResult);
        }
        return outcome;
    }

    @Override
    public final x0_2 getRevenueFlow() {
        return (x0_2) revenueFlow.getValue();
    }

    @Override
    public final k1_2 getState() {
        return (k1_2) stateFlow.getValue();
    }
}
