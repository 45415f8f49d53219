/*
 * Encodes a fixed set of SDK metadata as the JSON "ext" object of a bid request.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.network.BidRequest

import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.PFXBuildConfigure
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object PFXBidRequestExtCreator {

    fun parameter(): String {
        val ext = ExtData(
            sdkVer = "4.2.0",
            sdkEnv = PFXBuildConfigure.PFX_NATIVE_AD_ENV.toString(),
            sdkType = "delivery_sdk",
        )
        return Json.encodeToString(ext)
    }

    /**
     * SerialName gives snake_case keys, so the encoded form is
     * {"sdk_ver":"4.2.0","sdk_env":…,"sdk_type":"delivery_sdk"}.
     */
    @Serializable
    data class ExtData(
        @SerialName("sdk_ver")
        val sdkVer: String,
        @SerialName("sdk_env")
        val sdkEnv: String,
        @SerialName("sdk_type")
        val sdkType: String,
    )
}
