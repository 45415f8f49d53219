/*
 * Stand-in for a compiled Ktor lambda (BodyProgress's AfterReceiveHook handler) that R8 merged
 * into a Moloco SDK class of this name. It answers null: the response is left as it is.
 */
package com.moloco.sdk.internal.publisher

import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation

class RetryHook(arity: Int, completion: Continuation<*>?, val kind: Int) : suspend (HttpResponse) -> HttpResponse? {
    override suspend fun invoke(p1: HttpResponse): HttpResponse? = null
}
