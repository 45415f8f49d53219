/*
 * Fixed request snapshot: method, URL, body and attributes are read from a builder once in the
 * constructor, while the execution context comes from the owning client call.
 */
package net.rentarex;

import attributes.AttributeMap;

import calls.ClientCall;

import context.CoroutineContext;

import httpcore.MessageBody;
import httpcore.OutgoingBody;
import httpcore.RequestMethod;

import io.ktor.http.Url;

public final class RequestData implements RequestContext {
    public final AttributeMap attributes;
    public final ClientCall client;
    public final OutgoingBody body;
    public final RequestMethod method;
    public final Url url;

    /**
     * Takes the builder's field values at construction; reassigning those builder fields later
     * does not change this object, though changes made inside the shared objects still show.
     */
    public RequestData(ClientCall client, RequestBuilder builder) {
        this.client = client;
        this.method = builder.method;
        this.url = builder.url;
        this.body = builder.body;
        this.attributes = builder.attributes;
    }

    @Override
    public final MessageBody getBody() {
        return this.body;
    }

    @Override
    public final CoroutineContext getExecutionContext() {
        // Asked on every call rather than cached, so it follows the client's coroutine context at
        // that moment.
        return this.client.getCoroutineContext();
    }

    @Override
    public final AttributeMap getAttributes() {
        return this.attributes;
    }

    @Override
    public final RequestMethod getMethod() {
        return this.method;
    }

    @Override
    public final Url getUrl() {
        return this.url;
    }

}
