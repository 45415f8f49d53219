// Stand-ins for two Moloco SDK blocks (not served) that R8 merged under the same name b0.j_2 as
// lifecycle-compose's producer (see j_2.kt), told apart here by their arguments:
// - kind 11: the POST of a tracking body (client, url, content type, body, options); a stand-in
//   does no network work, so the block answers false (not sent);
// - kind 8: the rewarded-ad countdown: while seconds are left, it waits until pauseFlow reads
//   false, then every second counts secondsLeft down and emits it as a UInt.
package b0

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

fun j_2(
    client: Any?,
    url: String,
    contentType: String,
    body: ByteArray,
    options: Any?,
    unused: Any?,
    kind: Int
): suspend CoroutineScope.() -> Any? = { false }

fun j_2(
    secondsLeft: Ref.IntRef,
    pauseFlow: Flow<Any?>,
    startSeconds: Ref.IntRef,
    unused: Any?,
    kind: Int
): suspend FlowCollector<Any?>.() -> Unit = {
    while (secondsLeft.element > 0) {
        pauseFlow.first { it == false }
        delay(1000L)
        secondsLeft.element--
        emit(secondsLeft.element.toUInt())
    }
}
