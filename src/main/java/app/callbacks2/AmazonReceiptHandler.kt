/*
 * Turns billing callback results into follow-up calls; caseIndex, set by the constructor used,
 * picks one of two branches in invoke. Branch 0 builds a purchased-state record from a stored
 * Amazon receipt and the "termSku" of a JSON reply, and hands it to the owner. Branch 1 goes on to
 * owner.n.d when no error arrives, or passes the error to the error callback.
 */
package app.callbacks2

import com.amazon.device.iap.model.Receipt
import com.amazon.device.iap.model.UserData
import org.json.JSONObject
import wo.a_2
import zm.j1_2
import zm.q1_2

class AmazonReceiptHandler(
    val caseIndex: Int,
    val owner: u_2,
    val capturedK: Any?,
    val capturedL: Any?,
    val capturedM: Any?
) : (Any?) -> Any? {
    constructor(receipt: Receipt, details: j1_2, data: UserData, billing: u_2) : this(
        0,
        billing,
        receipt,
        details,
        data
    )

    /**
     * The slots are filled out of parameter order: capturedK holds onError, capturedL the set and
     * capturedM onSuccess, and invoke reads them back in that layout.
     */
    constructor(billing: u_2, set: Set<String>, onError: (q1_2) -> Unit, onSuccess: (Any?) -> Unit) : this(
        1,
        billing,
        onError,
        set,
        onSuccess
    )

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                return parseReceiptResponse(p1)
            }

            else -> {
                // A null q1_2 counts as success: only then does owner.n.d get called.
                val error = p1 as q1_2?
                val onError = capturedK as (q1_2) -> Unit
                if (error == null) {
                    owner.n.d(
                        r_2(owner, capturedL as Set<String>, capturedM as (Any?) -> Unit, onError),
                        onError
                    )
                } else {
                    onError.invoke(error)
                }
                return Unit
            }
        }
    }

    private fun parseReceiptResponse(o: Any?): Any? {
        // Throws ClassCastException unless the input is a JSONObject whose "termSku" is a String;
        // the state is always PURCHASED.
        val x = (o as JSONObject)
        val e0 = g0_2.a(
            capturedK as Receipt,
            x.get("termSku") as String,
            capturedL as j1_2,
            mo.t_2.PURCHASED,
            capturedM as UserData
        )
        (owner as jn.l).h()?.let { it.d(a_2.k(e0)) }
        return Unit
    }
}
