@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

// Stand-in for RevenueCat's cached-response entry (newer than the served purchases 9.19, not
// served): the ETag data, response code, request date, verification result, load-shedder and
// fallback-URL flags and payload checksum that app.context.Utils.parseCachedResponse reads back.
package etag

import com.revenuecat.purchases.VerificationResult
import com.revenuecat.purchases.common.networking.ETagData
import java.util.Date

data class CachedResponseEntry(
    val eTagData: ETagData,
    val responseCode: Int,
    val requestDate: Date?,
    val verificationResult: VerificationResult,
    val isLoadShedderResponse: Boolean,
    val isFallbackURL: Boolean,
    val payloadChecksum: Long,
)
