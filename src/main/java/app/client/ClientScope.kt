package app.client

import app.attributes.AttributeKey
import app.calendar.dispatch.MultiActionSupplier
import app.coroutines.internal.SuspendLambdaImpl
import app.http.HttpClient

/**
 * Collects the hooks registered for a client.
 *
 * @param key The attribute key.
 * @param client The [HttpClient] instance.
 * @param pluginConfig The plugin configuration.
 */
class ClientScope(key: AttributeKey, client: HttpClient, pluginConfig: Any) {
    val client: HttpClient = client
    val pluginConfig: Any = pluginConfig
    /**
     * Entries stay in the order addHook was called; this class only collects them and installs
     * nothing itself.
     */
    val plugins: MutableList<HookEntry> = ArrayList()
    val closeHandler: MultiActionSupplier = MultiActionSupplier(12)

    /**
     * Registers a new hook for [InputEventCallback] with the given [handler].
     */
    fun addHook(
        hook: InputEventCallback,
        handler: SuspendLambdaImpl
    ) {
        // Registering the same hook twice adds a second entry rather than replacing the first.
        val hookEntry = HookEntry(hook, handler)
        plugins.add(hookEntry)
    }
}
