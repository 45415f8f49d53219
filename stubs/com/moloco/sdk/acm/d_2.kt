// Stands in for the Moloco client-metrics event (com.moloco.sdk.acm, not served): a name and tags.
// The crash reporter names it Metric and adds its tags with addTag.
package com.moloco.sdk.acm

class d_2(@JvmField val name: String) {
    @JvmField val tags = LinkedHashMap<String, String>()

    fun a(key: String, value: String): d_2 = apply { tags[key] = value }

    fun addTag(key: String, value: String): d_2 = a(key, value)
}
