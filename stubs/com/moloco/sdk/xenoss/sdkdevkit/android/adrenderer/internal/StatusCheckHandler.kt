/*
 * Stand-in for a compiled Ktor lambda (HttpCallValidator's SetupRequest handler, which records
 * expectSuccess on the request) that R8 merged into a Moloco SDK class of this name. No-op here.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import io.ktor.client.request.HttpRequestBuilder
import kotlin.coroutines.Continuation

class StatusCheckHandler(val expectSuccess: Boolean, completion: Continuation<*>?) : suspend (HttpRequestBuilder) -> Unit {
    override suspend fun invoke(p1: HttpRequestBuilder) {}
}
