/*
 * Stand-ins for compiled lambdas of Ktor client plugins (default transformers, BodyProgress,
 * HttpCallValidator, HttpPlainText) that R8 merged into classes under these names. Ktor keeps
 * these lambdas private, so there is no public class to point at. Each lets the call through
 * unchanged: interceptors do nothing, hooks answer "no change", an error hook hands the cause back.
 */
package app.client.plugins

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.api.TransformResponseBodyContext
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset
import kotlin.coroutines.Continuation

/** The response Parse interceptor of Ktor's defaultTransformers. */
class ResponseInterceptor(val client: HttpClient, completion: Continuation<*>?) :
    suspend (PipelineContext<HttpResponseContainer, HttpClientCall>, HttpResponseContainer) -> Unit {
    override suspend fun invoke(p1: PipelineContext<HttpResponseContainer, HttpClientCall>, p2: HttpResponseContainer) {}
}

/** BodyProgress's AfterRenderHook handler. */
class BeforeSendHandler(arity: Int, completion: Continuation<*>?) :
    suspend (HttpRequestBuilder, OutgoingContent) -> OutgoingContent? {
    override suspend fun invoke(p1: HttpRequestBuilder, p2: OutgoingContent): OutgoingContent? = null
}

/** HttpCallValidator's RequestError (last argument 0) and ReceiveError (1) handlers. */
class ErrorHandlerBlock(val handlers: List<*>, completion: Continuation<*>?, val kind: Int) :
    suspend (HttpRequest, Throwable) -> Throwable? {
    override suspend fun invoke(p1: HttpRequest, p2: Throwable): Throwable? = p2
}

/** HttpPlainText's RenderRequestHook handler. */
class CharsetHeaderHandler(val header: String, val requestCharset: Charset, completion: Continuation<*>?) :
    suspend (HttpRequestBuilder, Any) -> OutgoingContent? {
    override suspend fun invoke(p1: HttpRequestBuilder, p2: Any): OutgoingContent? = null
}

/** HttpPlainText's transformResponseBody handler. */
class ResponseCharsetHandler(val fallbackCharset: Charset, completion: Continuation<*>?) :
    suspend (TransformResponseBodyContext, HttpResponse, ByteReadChannel, TypeInfo) -> Any? {
    override suspend fun invoke(p1: TransformResponseBodyContext, p2: HttpResponse, p3: ByteReadChannel, p4: TypeInfo): Any? = null
}
