// Maps the R8 name sp.q0_2 of Ktor's HttpTimeout request helper (served):
//   a(builder, block)  HttpRequestBuilder.timeout(block)
package sp

import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder

object q0_2 {
    @JvmStatic
    fun a(builder: HttpRequestBuilder, block: (HttpTimeoutConfig) -> Unit) = builder.timeout(block)
}
