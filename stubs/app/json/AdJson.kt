// Stands in for the next-gen Google Mobile Ads SDK's JSON tree (not served), as app.io.PurchaseTask's
// ad-response parse reads it: objects (AdEventInfo), arrays (elements) and their elements (JsonNode).
package app.json

open class JsonNode {
    fun asObject(): AdEventInfo = this as AdEventInfo
    fun asArray(): JsonArrayNode = this as JsonArrayNode
}

class JsonArrayNode(@JvmField val elements: List<JsonNode>) : JsonNode()

class AdEventInfo(@JvmField val fields: Map<String, JsonNode>) : JsonNode() {
    fun getElement(name: String): JsonNode? = fields[name]
    fun getArray(name: String): JsonArrayNode = fields[name] as JsonArrayNode
    fun getObject(name: String): AdEventInfo? = fields[name] as AdEventInfo?
}
