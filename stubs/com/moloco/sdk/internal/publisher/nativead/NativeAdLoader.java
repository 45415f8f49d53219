// Stand-in for the Moloco SDK's native ad loader (Moloco is not served): the steps its suspended
// load, prepare, render, send, timeout and close calls resume into. No ad is ever loaded: each
// step finishes at once with nothing and does no network work.
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.Continuation;

public final class NativeAdLoader {
    public static Object load(NativeAdLoader loader, Object adUnitId, long timeout, Continuation<?> completion) {
        return null;
    }

    public static Object render(NativeAdLoader loader, Object ad, Object request, Object callback, Continuation<?> completion) {
        return null;
    }

    public static Object send(NativeAdLoader loader, Object ad, Object request, Object callback, Continuation<?> completion) {
        return null;
    }

    public Object prepare(Object bid, Object request, Object callback, long timeout, Continuation<?> completion) {
        return null;
    }

    public Object timeout(Object request, long timeout, Continuation<?> completion) {
        return null;
    }

    public Object close(Object ad, Object request, Object callback, Continuation<?> completion) {
        return null;
    }
}
