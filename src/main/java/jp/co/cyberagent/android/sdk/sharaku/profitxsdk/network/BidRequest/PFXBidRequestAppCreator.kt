/*
 * Builds the JSON "app" object of a bid request from the Android Context. The package name fills
 * both name and bundle, and the installed version code fills ver, before kotlinx.serialization
 * encodes the result.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.network.BidRequest

import android.content.Context
import android.content.pm.PackageManager
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object PFXBidRequestAppCreator {
    fun getParameter(context: Context): String {
        val appInfo = AppData(
            name = getName(context),
            bundle = getBundle(context),
            ver = getVer(context)
        )
        return Json.encodeToString(appInfo)
    }

    fun getName(context: Context): String {
        // The name is the package name itself, not a user-visible app label.
        return getBundle(context)
    }

    fun getBundle(context: Context): String {
        return context.packageName
    }

    fun getVer(context: Context): String {
        val pm = context.packageManager
        // The version code is read as a decimal string, and "0" is returned when the package
        // manager cannot find this package.
        return try {
            pm.getPackageInfo(context.packageName, 0).longVersionCode.toString()
        } catch (nameNotFound: PackageManager.NameNotFoundException) {
            "0"
        }
    }

    @Serializable
    data class AppData(
        val name: String,
        val bundle: String,
        val ver: String,
    )
}
