package app.client

import app.attributes.PluginInstance
import app.coroutines.internal.SuspendLambdaImpl
import app.handlers.HandlerBlock
import app.hooks.PluginHook
import app.http.HttpClient
import app.http.PipelineHook
import app.net.phases.ReceivePhases
import app.plugin.PluginKeys
import app.plugin.SenderPlugin
import net.rentarex.PipelinePhase

/**
 * An [InputEventCallback] that registers a handler on a [HttpClient];
 * [kind] selects where the handler is installed.
 */
class HookInstaller(val kind: Int) : InputEventCallback {

    @Suppress("UNCHECKED_CAST")
    override fun install(client: HttpClient, handler: SuspendLambdaImpl) {
        // Any kind other than 0, 1 or 2 falls through to the receive phase.
        when (kind) {
            0 -> {
                // Only the Function4 interface is checked here; type arguments are erased, so
                // wrong argument types fail only when the pipeline invokes the handler.
                val requestHandler = handler as Function4<Any?, Any?, Any?, Any?, Any?>
                client.pipeline.register(
                    PipelinePhase.stateStage,
                    PipelineHook(requestHandler, null, 4)
                )
            }

            1 -> {
                // If either the registry lookup or the config lookup returns null, error() throws
                // IllegalStateException and nothing is registered.
                val sendHandler = handler as Function3<Any?, Any?, Any?, Any?>
                // Used only to build the error message.
                val feature = SenderPlugin.FEATURE
                // Hooks can only be added once the sender plugin is installed.
                val installedPlugin: PluginInstance? = client.pluginRegistry
                    .findPlugin(PluginKeys.PLUGIN) as PluginInstance?
                val config = installedPlugin?.findConfig(SenderPlugin.KEY)
                    ?: error(
                        "Plugin $feature is not installed." +
                                " Consider using `install(${SenderPlugin.KEY})` in client config first."
                    )

                (config as SenderPlugin).interceptors.add(
                    PluginHook(sendHandler, client, null, 2),
                )
            }

            2 -> {
                val setupHandler = handler as Function2<Any?, Any?, Any?>
                client.pipeline.register(
                    PipelinePhase.beforeStage,
                    PipelineHook(setupHandler, null, 5)
                )
            }

            else -> {
                // Receive handlers go to client.router, while kinds 0 and 2 go to client.pipeline.
                val responseHandler = handler as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
                client.router.register(
                    ReceivePhases.RECEIVE,
                    HandlerBlock(responseHandler, null, 10)
                )
            }
        }
    }

    /**
     * These instances hold only an immutable kind, so they can be shared across clients.
     */
    companion object {
        /**
         * Registers the handler in the request pipeline phase [PipelinePhase.stateStage].
         */
        val HTTP_REQUEST_HOOK: HookInstaller = HookInstaller(0)

        /**
         * Adds the handler to the installed [SenderPlugin].
         */
        val PLUGIN_INSTALLER: HookInstaller = HookInstaller(1)

        /**
         * Registers the handler in the request pipeline phase [PipelinePhase.beforeStage].
         */
        val RESPONSE_HOOK: HookInstaller = HookInstaller(2)

        /**
         * Registers the handler in the receive phase [ReceivePhases.RECEIVE].
         */
        val DEFAULT_HOOK: HookInstaller = HookInstaller(3)
    }
}
