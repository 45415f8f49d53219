// Stands in for the Moloco client-metrics event (com.moloco.sdk.acm, not served): a name and tags.
package com.moloco.sdk.acm

class d_2(@JvmField val name: String) {
    @JvmField val tags = LinkedHashMap<String, String>()

    fun a(key: String, value: String): d_2 = apply { tags[key] = value }
}
