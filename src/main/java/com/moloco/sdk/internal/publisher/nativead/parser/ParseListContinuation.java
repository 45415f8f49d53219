/*
 * Saves a suspended call's locals (a delay, an input and a list of items) across suspension so the
 * call can continue where it stopped.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import java.util.List;

public final class ParseListContinuation extends fr.c_2 {
    public long delay;
    public Object input;
    public List items;
    public Object result;
    public int label;

    public ParseListContinuation(dr.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // Setting the sign bit marks this object as resumed, so the re-entered call takes its
        // saved state from these fields instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return qr.a_2.f(null, null, 0L, this);
    }
}
