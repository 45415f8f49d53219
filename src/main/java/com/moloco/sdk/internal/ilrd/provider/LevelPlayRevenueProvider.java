/*
 * Connects to LevelPlay impression data by registering a listener, and reports the outcome through
 * a state holder. Other code reads that state, and the revenue events, through lazily built
 * wrappers. connect first attempts the registration, then writes either ProviderErrorInfo or
 * SuccessResult into mutableState, and returns the same Unit-or-failure object. getState and
 * getRevenueFlow build their wrappers on first access from the shared mutable fields.
 */
package com.moloco.sdk.internal.ilrd.provider;

import android.content.Context;

import com.moloco.sdk.internal.ilrd.InitialRevenueState;
import com.moloco.sdk.internal.ilrd.ProviderErrorInfo;
import com.moloco.sdk.internal.ilrd.RevenueProvider;
import com.moloco.sdk.internal.ilrd.SuccessResult;
import com.moloco.sdk.internal.ilrd.model.AdPlatform;
import com.unity3d.mediation.LevelPlay;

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
 * Implementation of [RevenueProvider] for LevelPlay.
 */
public final class LevelPlayRevenueProvider implements RevenueProvider {
    public final AdPlatform platform = AdPlatform.LEVELPLAY;
    /**
     * The lazies are declared before mutableState and mutableRevenueEvents. This works because
     * LevelPlayProviderLambda reads those fields only on first getValue, after construction has
     * finished.
     */
    public final Lazy stateFlow = LazyKt.lazy(new LevelPlayProviderLambda(this, 0));
    public final Lazy revenueFlow = LazyKt.lazy(new LevelPlayProviderLambda(this, 1));
    public final m1_2 mutableState = b1_2.c(InitialRevenueState.INSTANCE);
    public final a1_2 mutableRevenueEvents = b1_2.b(0, 7);

    public LevelPlayRevenueProvider(Context context, ProviderSettings settings) {
    }

    /**
     * Checks that both LevelPlay classes can be loaded before touching the LevelPlay API. This
     * means an app without that library gets a failure value instead of a crash. Any Throwable
     * from the lookups or from addImpressionDataListener becomes a failure result. Each call adds
     * a new LevelPlayImpressionListener.
     */
    public static Object registerImpressionListener() {
        Unit unit = Unit.INSTANCE;
        Object result;
        try {
            Class.forName("com.unity3d.mediation.LevelPlay");
            Class.forName("com.unity3d.mediation.impression.LevelPlayImpressionData");
            LevelPlay.addImpressionDataListener(new LevelPlayImpressionListener());
            result = unit;
        } catch (Throwable cause) {
            result = ResultKt.createFailure(cause);
        }
        // When Result.a gives back a throwable, the failure is rebuilt around it. Otherwise Unit
        // is returned.
        Throwable error = Result.a(result);
        if (error == null) {
            return unit;
        }
        return ResultKt.createFailure(error);
    }


    @Override
    public final AdPlatform getPlatform() {
        return platform;
    }

    /**
     * The method is synchronized, so concurrent connect calls register and update state one at a
     * time. A failed registration stores the error's toString text in a ProviderErrorInfo. A
     * non-failure result stores SuccessResult. The caller receives the raw result.
     */
    @Override
    public final synchronized Object connect() {
        Object result = registerImpressionListener();
        Throwable error = Result.a(result);
        if (error != null) {
            m1_2 mutableState = this.mutableState;
            ProviderErrorInfo errorInfo = new ProviderErrorInfo(error.toString());
            mutableState.getClass();
            mutableState.j(null, errorInfo);
        }
        // This branch runs only when result is not a kotlin Failure. Here that means
        // registerImpressionListener returned Unit, so the cast is valid.
        if (!(result instanceof Failure)) {
            Unit unit = (Unit) result;
            m1_2 mutableState = this.mutableState;
            SuccessResult successResult = SuccessResult.INSTANCE;
            mutableState.getClass();
            mutableState.j(null, successResult);
        }
        return result;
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
