package app.client

import io.ktor.client.plugins.Sender as HttpSendSender
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine scope for [sender], running in [coroutineContext].
 */
class RequestSenderContext(
    val sender: HttpSendSender,
    override val coroutineContext: CoroutineContext
) : CoroutineScope
