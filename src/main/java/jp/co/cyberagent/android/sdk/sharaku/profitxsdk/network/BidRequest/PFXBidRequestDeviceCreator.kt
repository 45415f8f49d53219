/*
 * Builds the OpenRTB bid request device object as a JSON string and passes it to a listener.
 * getParameter takes one of two paths. When an advertising ID is already cached in pfxAdID, it
 * encodes and delivers the JSON at once. Otherwise it asks PFXAdvertisingIdClient to load an ID
 * and encodes inside the success or failure callback. pfxAdID and limitAdTracking are mutable
 * state shared on this singleton, and they are written only when a load returns a non-empty ID.
 * The screen values each come from a freshly filled DisplayMetrics, and build properties fall back
 * to empty strings when null.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.network.BidRequest

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics

import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.PFXAdvertisingIdClient
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.PFXPolyfill

import kotlin.math.roundToInt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * オープンRTBのbidrequestのdeviceに設定するパラメータを生成するクラス
 */
object PFXBidRequestDeviceCreator {

    /**
     * Receives the encoded device JSON. Each getParameter call reaches it through exactly one of
     * its three delivery points: the cached path, onFailure or onSuccess.
     */
    interface PFXBidRequestDeviceListener {
        fun onLoadedAdvertisingInfo(deviceParams: String)
    }

    // 取得した広告IDとトラッキング制限を保持するための変数
    var pfxAdID: String = ""
    /**
     * Only meaningful together with a non-empty pfxAdID, since onSuccess writes both at the same
     * time.
     */
    var limitAdTracking: Boolean = false

    // GMSから取得されるid等の情報を込めてbidrequestのdevice用のパラメータを渡す．
    @SuppressLint("DefaultLocale")
    fun getParameter(context: Context, listener: PFXBidRequestDeviceListener) {
        // An empty cache means no load has yet returned a non-empty ID, so every such call starts
        // a new load instead of reusing earlier results.
        if (!TextUtils.isEmpty(pfxAdID)) {
            val deviceParams = Json.encodeToString(DeviceData(
                make = brand,
                model = model,
                os = os,
                osv = osVersion,
                h = getScreenHeight(context),
                w = getScreenWidth(context),
                ppi = getPpi(context),
                pxratio = getPxRatio(context),
                hwv = getHwv(context),
                carrier = getCarrier(context),
                ifa = pfxAdID,
                dnt = getDnt(limitAdTracking),
                ext = DeviceExtData(
                    uuid = PFXAdvertisingIdClient.getUuid(context),
                    gmsVer = getGmsVersion(context)
                )
            ))
            // On the cached path the listener is called synchronously on the caller's thread,
            // before getParameter returns.
            listener.onLoadedAdvertisingInfo(deviceParams)
        } else {
            PFXAdvertisingIdClient.instance.loadAdvertisingInfo(
                context,
                object : PFXAdvertisingIdClient.PFXAdIdListener {
                    // On failure, ifa stays null, dnt is forced to 1 through getDnt(true), and the
                    // message goes into ext.error. The cache is left untouched, so the next call
                    // retries the load.
                    override fun onFailure(errMsg: String) {
                        val deviceParams = Json.encodeToString(
                            DeviceData(
                                make = brand,
                                model = model,
                                os = os,
                                osv = osVersion,
                                h = getScreenHeight(context),
                                w = getScreenWidth(context),
                                ppi = getPpi(context),
                                pxratio = getPxRatio(context),
                                hwv = getHwv(context),
                                carrier = getCarrier(context),
                                ifa = null,
                                dnt = getDnt(true),
                                ext = DeviceExtData(
                                    uuid = PFXAdvertisingIdClient.getUuid(context),
                                    gmsVer = getGmsVersion(context),
                                    error = errMsg,
                                )
                            )
                        )
                        listener.onLoadedAdvertisingInfo(deviceParams)
                    }

                    // The JSON is built before the cache check below. An empty adID is therefore
                    // still sent as ifa, but it is not cached, so the next call loads again.
                    override fun onSuccess(info: PFXAdvertisingIdClient.Info) {
                        val deviceParams = Json.encodeToString(
                            DeviceData(
                                make = brand,
                                model = model,
                                os = os,
                                osv = osVersion,
                                h = getScreenHeight(context),
                                w = getScreenWidth(context),
                                ppi = getPpi(context),
                                pxratio = getPxRatio(context),
                                hwv = getHwv(context),
                                carrier = getCarrier(context),
                                ifa = info.adID,
                                dnt = getDnt(info.isLimitAdTracking),
                                ext = DeviceExtData(
                                    uuid = PFXAdvertisingIdClient.getUuid(context),
                                    gmsVer = getGmsVersion(context)
                                )
                            )
                        )
                        if (!TextUtils.isEmpty(info.adID)) {
                            pfxAdID = info.adID
                            limitAdTracking = info.isLimitAdTracking
                        }
                        listener.onLoadedAdvertisingInfo(deviceParams)
                    }
                })
        }
    }
    fun getCarrier(context: Context): String {
        // The as? cast yields null when the service is absent or of another type, and then the
        // carrier is sent as an empty string.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return telephonyManager?.networkOperatorName ?: ""
    }
    /**
     * Each call fills a new DisplayMetrics, and each of the four screen getters calls it
     * separately, so one device object queries the display four times.
     */
    private fun getDisplayMetrics(context: Context): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        // api30以上の場合
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // When context.display is null, nothing is filled and the metrics keep the zero
                // values of a new DisplayMetrics.
                context.display?.getRealMetrics(displayMetrics)
            } catch (e: UnsupportedOperationException) {
                // getRealMetricsが使えない場合は旧方式で取得する
                PFXPolyfill.getDisplayMetricsOld(context, displayMetrics)
            }
        } else {
            PFXPolyfill.getDisplayMetricsOld(context, displayMetrics)
        }
        return displayMetrics
    }
    /**
     * Maps limited tracking to the OpenRTB dnt flag: true gives 1 and false gives 0.
     */
    fun getDnt(isLimitAdTracking: Boolean): Int {
        return if (isLimitAdTracking) 1 else 0
    }
    /**
     * Sends the same Build.MODEL value as model; the context argument is not used.
     */
    fun getHwv(context: Context): String {
        return Build.MODEL
    }
    fun getGmsVersion(context: Context): String {
        return try {
            // When the Google Play services package is not installed, the catch below sends
            // "unknown" instead of a version number.
            context.packageManager.getPackageInfo("com.google.android.gms", 0).longVersionCode
                .toString()
        } catch (e: PackageManager.NameNotFoundException) {
            "unknown"
        }
    }
    fun getScreenHeight(context: Context): Int {
        val displayMetrics = getDisplayMetrics(context)
        return displayMetrics.heightPixels
    }
    fun getScreenWidth(context: Context): Int {
        val displayMetrics = getDisplayMetrics(context)
        return displayMetrics.widthPixels
    }
    /**
     * densityDpi is reported directly as ppi, for example 440 on a 440 dpi screen.
     */
    fun getPpi(context: Context): Int {
        val displayMetrics = getDisplayMetrics(context)
        // ppi = dpi
        return displayMetrics.densityDpi
    }
    fun getPxRatio(context: Context): Float {
        val displayMetrics = getDisplayMetrics(context)
        // Rounds density to one decimal place. For example, 2.625 times 10 is 26.25, which rounds
        // to 26, and 26 divided by 10 gives 2.6.
        val px = displayMetrics.density * 10f
        val res = try {
            // roundToInt throws IllegalArgumentException only for NaN, which is the case the catch
            // turns into 0.
            px.roundToInt() / 10f
        } catch (exception: IllegalArgumentException) {
            0f
        }
        return res
    }
    /**
     * Null-checked so that the non-null make field always gets a value, an empty string when the
     * platform reports none.
     */
    val brand: String
        get() = if (Build.BRAND != null) {
            Build.BRAND
        } else {
            ""
        }
    val model: String
        get() = if (Build.MODEL != null) {
            Build.MODEL
        } else {
            ""
        }
    val os: String
        get() = "Android"
    /**
     * Build.VERSION.RELEASE is a user-visible version string such as "13", not the API level.
     */
    val osVersion: String
        get() = if (Build.VERSION.RELEASE != null) {
            Build.VERSION.RELEASE
        } else {
            ""
        }

    // type Device のBid Requestで使うObject
    @Serializable
    data class DeviceData(
        val make: String,
        val model: String,
        val os: String,
        val osv: String,
        val h: Int,
        val w: Int,
        val ppi: Int,
        val pxratio: Float,
        val hwv: String,
        val carrier: String,
        // Error発生時は設定されない
        val ifa: String? = null,
        val dnt: Int,
        val ext: DeviceExtData
    )

    // DeviceData.extのObject
    @Serializable
    data class DeviceExtData(
        val uuid: String,
        @SerialName("gms_ver")
        val gmsVer: String,
        // ifaをloadAdvertisingIdした際のエラーが出た際にのみにセットする。
        val error: String? = null
    )
}
