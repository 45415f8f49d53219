// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.w6 (not served): its entry does nothing, no network.
package com.inmobi.media

class w6 {
    companion object {
        @JvmStatic
        fun a(target: w6) {}

        @JvmStatic
        fun a(target: w6, json: org.json.JSONObject) {}
    }
}
