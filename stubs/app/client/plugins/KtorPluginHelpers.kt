/*
 * Stand-ins for private pieces of Ktor client plugins that R8 moved into classes under these
 * names: the charset orderings of HttpPlainText, the logger of defaultTransformers, and a plugin
 * set-up singleton that could not be identified (it does nothing here).
 */
package app.client.plugins

import io.ktor.util.logging.KtorSimpleLogger
import java.nio.charset.Charset

/** HttpPlainText's sorts: kind 0 orders charsets by name, any other kind (charset, quality) pairs by quality, highest first. */
class QualityComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> (a as Charset).name().compareTo((b as Charset).name())
        else -> ((b as Pair<*, *>).second as Float).compareTo((a as Pair<*, *>).second as Float)
    }
}

/** The logger of Ktor's defaultTransformers (private there). */
object ResponseLogging {
    @JvmField
    val logger = KtorSimpleLogger("io.ktor.client.plugins.defaultTransformers")
}

/** An unidentified singleton that a plugin body initializes; a no-op here. */
class PluginSupport private constructor() {
    fun initialize() {}

    companion object {
        private val INSTANCE = PluginSupport()

        @JvmStatic
        fun instance(): PluginSupport = INSTANCE
    }
}
