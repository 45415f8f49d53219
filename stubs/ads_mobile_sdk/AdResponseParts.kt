// Stand-ins for next-gen Google Mobile Ads SDK internals (not served) that app.io.PurchaseTask's
// ad-response parse builds: ac3 (the parsed response: ads, common data, actions), bk_2.c (common data
// from the "common" object), ds1.a (a required string field), yb3 (one named action with its info).
package ads_mobile_sdk

import app.json.AdEventInfo

class ac3(@JvmField val a: List<i2_2>, @JvmField val b: Any?, @JvmField val c: List<yb3>)

object bk_2 {
    @JvmStatic
    fun c(common: AdEventInfo?, flags: ex0): Any? = common
}

object ds1 {
    @JvmStatic
    fun a(json: AdEventInfo, name: String): String =
        (json.getElement(name) as? StringNode)?.value ?: throw IllegalStateException("Missing $name")
}

class StringNode(@JvmField val value: String) : app.json.JsonNode()

class yb3(@JvmField val a: AdEventInfo?, @JvmField val b: String)
