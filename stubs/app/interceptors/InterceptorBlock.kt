/*
 * Stand-in for compiled Ktor plugin lambdas that R8 merged into one class: a send-pipeline
 * interceptor and the Send hook handlers of HttpCallValidator and another plugin. Ktor keeps them
 * private. A Send handler passes the request on unchanged; the interceptor does nothing.
 */
package app.interceptors

import io.ktor.client.plugins.api.Send
import io.ktor.client.request.HttpRequestBuilder
import kotlin.coroutines.Continuation

class InterceptorBlock<A, B, R>(val captured: Any?, completion: Continuation<*>?, val kind: Int) : suspend (A, B) -> R {
    constructor(arity: Int, completion: Continuation<*>?) : this(null, completion, arity)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: A, p2: B): R =
        if (p1 is Send.Sender) p1.proceed(p2 as HttpRequestBuilder) as R else Unit as R
}
