// Stand-in for the Moloco SDK's (not served) HTTP client configuration block (R8 name http.a_2):
// configures nothing; Moloco stand-ins do no network work.
package com.moloco.sdk.internal.http

import io.ktor.client.HttpClientConfig

class a_2 : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {}
}
