// Stand-in for the Moloco SDK's (not served) chunked media download header block: asks for chunk bytes
// from rangeStart, and only while the file still has the ETag seen before (If-Range).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import io.ktor.http.HeadersBuilder

class a_2(@JvmField val rangeStart: Long, @JvmField val owner: Any?, @JvmField val chunk: Int, @JvmField val eTag: String?) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append("Range", "bytes=" + rangeStart + "-" + (rangeStart + chunk - 1))
        if (eTag != null) headers.append("If-Range", eTag)
    }
}
