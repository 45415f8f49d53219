/*
 * Request view that is both a body and a coroutine scope, adding access to the execution context,
 * attributes, method and URL.
 */
package net.rentarex;

import attributes.AttributeMap;

import context.CoroutineContext;

import httpcore.HttpBody;
import httpcore.RequestMethod;

import io.ktor.http.Url;

import scope.CoroutineScope;

public interface RequestContext extends HttpBody, CoroutineScope {
    @Override
    CoroutineContext getExecutionContext();

    AttributeMap getAttributes();

    RequestMethod getMethod();

    Url getUrl();
}
