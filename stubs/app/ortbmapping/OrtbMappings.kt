// Stands in for the Moloco OpenRTB response mapping (not served): converts a bid response part into the
// ad renderer's config. Converts nothing.
package app.ortbmapping

object OrtbMappings {
    fun convert(source: Any?): Any? = null
}
