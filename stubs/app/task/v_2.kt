// Stand-in for an R8 lambda of the Moloco SDK (not served) that R8 placed in app.task: the request
// timeout block of Moloco's chunked media download (kind 8). Sets no timeout (the client's own apply).
package app.task

import io.ktor.client.plugins.HttpTimeoutConfig

class v_2(@JvmField val owner: Any?, @JvmField val kind: Int) : (HttpTimeoutConfig) -> Unit {
    override fun invoke(config: HttpTimeoutConfig) {}
}
