/*
 * Keeps the locals of a suspended recordEvent call on its owner, namely the sender, timestamp,
 * event and three EventPayload queues, so the call can continue where it stopped. invokeSuspend
 * stores the result, sets label's sign bit, and calls owner.recordEvent(0L, null, this).
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.EventPayload;

public final class EventsSendContinuation extends fr.c_2 {
    public Object result;
    public int label;

    public ColorPickerAdapter sender;
    public long timestamp;

    public et.d_2 event;
    public EventPayload sentQueue;
    public EventPayload retryQueue;
    public EventPayload eventsQueue;
    public final ColorPickerAdapter owner;

    public EventsSendContinuation(ColorPickerAdapter owner, fr.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.recordEvent(0L, null, this);
    }
}
