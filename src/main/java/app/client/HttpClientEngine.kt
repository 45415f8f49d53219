package app.client

import io.ktor.util.AttributeKey
import app.calendar.dispatch.MultiActionSupplier
import java.io.Closeable

/**
 * Holds [key], [config] and [engine]; [close] runs [closeHandler].
 */
class HttpClientEngine(val key: AttributeKey<*>, val config: Any, val engine: (Any?) -> Any?) : Closeable {
    var closeHandler: () -> Any? = MultiActionSupplier(12)

    override fun close() {
        // Runs whatever closeHandler holds when close is called, so reassigning it beforehand
        // replaces the default.
        closeHandler.invoke()
    }
}
