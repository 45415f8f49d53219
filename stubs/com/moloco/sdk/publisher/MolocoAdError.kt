// Stand-in for the Moloco SDK's ad errors (not served): the create error the adapter's callbacks
// report.
package com.moloco.sdk.publisher

class MolocoAdError {
    class AdCreateError(val errorCode: Int, val description: String)
}
