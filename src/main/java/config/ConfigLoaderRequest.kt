/*
 * Request body for loading remote configuration, serialized with Gson under the short JSON keys
 * named in each field's annotation.
 */
package config

import com.google.gson.annotations.SerializedName as b_2

data class ConfigLoaderRequest(
    @b_2("app_id")
    val appId: String,
    @b_2("ad_unit_id")
    val adUnitId: String?,
    @b_2("is_init")
    val isCalledFromInit: Boolean,
    @b_2("pn")
    val packageName: String,
    @b_2("version")
    val versionCode: Int?,
    @b_2("js")
    val afmaVersion: String,
    @b_2("experiment_ids")
    val experimentIds: String,
)
