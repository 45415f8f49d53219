/*
 * Stand-in for a compiled Ktor lambda (the response validator of addDefaultResponseValidation)
 * that R8 merged into a Moloco SDK class of this name. It accepts every response.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation

class ValidatorCallbackHolder(arity: Int, completion: Continuation<*>?) : suspend (HttpResponse) -> Unit {
    override suspend fun invoke(p1: HttpResponse) {}
}
