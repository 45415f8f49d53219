// Maps the R8 name vp.e_2 of Ktor's request header helper (served):
//   a(builder, block)  HttpMessageBuilder.headers(block)
package vp

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMessageBuilder
import io.ktor.client.request.headers

object e_2 {
    @JvmStatic
    fun a(builder: HttpMessageBuilder, block: (HeadersBuilder) -> Unit) = builder.headers(block)
}
