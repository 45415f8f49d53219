@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.SubscriberAttributeError
import com.revenuecat.purchases.common.networking.RCHTTPStatusCodes
import com.revenuecat.purchases.subscriberattributes.getAttributeErrors
import org.json.JSONObject

/**
 * RevenueCat's attribute-post response (R8 merged its lambdas; kind 4): no error is success; on an
 * error the attributes count as kept unless the backend failed (5xx) or did not find the user (404),
 * and a bad request (400) carries the per-attribute errors.
 */
internal class ResponseHandler(
    val kind: Int,
    val onSuccess: () -> Unit,
    val onError: (PurchasesError, Boolean, List<SubscriberAttributeError>) -> Unit,
) : (PurchasesError?, Int, JSONObject) -> Unit {
    override fun invoke(error: PurchasesError?, responseCode: Int, body: JSONObject) {
        if (error == null) {
            onSuccess()
            return
        }
        val kept = !(responseCode >= RCHTTPStatusCodes.ERROR || responseCode == RCHTTPStatusCodes.NOT_FOUND)
        val attributeErrors = if (responseCode == RCHTTPStatusCodes.BAD_REQUEST) body.getAttributeErrors() else emptyList()
        onError(error, kept, attributeErrors)
    }
}
