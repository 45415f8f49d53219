// Stand-in for ProFitX's advertising-id client (CyberAgent ProFitX SDK, not served): no id is
// looked up; every load reports failure, so callers send no ifa.
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common

import android.content.Context
import java.util.UUID

class PFXAdvertisingIdClient private constructor() {
    interface PFXAdIdListener {
        fun onSuccess(info: Info)
        fun onFailure(errMsg: String)
    }

    class Info(val adID: String, val isLimitAdTracking: Boolean)

    fun loadAdvertisingInfo(context: Context, listener: PFXAdIdListener) {
        listener.onFailure("PFXAE0005:No Exception[PFXAdvertisingIdClient#loadAdvertisingInfo,stand-in]")
    }

    companion object {
        @JvmStatic
        val instance: PFXAdvertisingIdClient by lazy { PFXAdvertisingIdClient() }

        private val uuid by lazy { UUID.randomUUID().toString() }

        @JvmStatic
        fun getUuid(context: Context): String = uuid
    }
}
