/*
 * Cache key for a font request, equal and hashed by the request alone, so the derived
 * adjustedRequest never affects lookups or equality.
 */
package app.font.cache

import c1.FontRequest
import c1.PackedUnits

class FontCacheKey(val request: FontRequest) : Ordered() {
    // Only built when the four units of the request are not all equal.
    val adjustedRequest: RequestCollector? = run {
        with(request) {
            // Units count as equal only when all four share the same x part and the same y part; a
            // difference in either part is enough to build the collector.
            val allXSolid = PackedUnits.x(fourth) == PackedUnits.x(third) &&
                    PackedUnits.x(third) == PackedUnits.x(second) &&
                    PackedUnits.x(second) == PackedUnits.x(first)
            val allYSolid = PackedUnits.y(fourth) == PackedUnits.y(third) &&
                    PackedUnits.y(third) == PackedUnits.y(second) &&
                    PackedUnits.y(second) == PackedUnits.y(first)
            if (allXSolid && allYSolid) {
                null
            } else {
                Ordered.createCollector().apply {
                    add(request)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontCacheKey) return false
        if (request != other.request) return false

        return true
    }

    override fun hashCode(): Int {
        return request.hashCode()
    }
}
