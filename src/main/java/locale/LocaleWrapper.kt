package locale

import java.util.Locale as PlatformLocale

/**
 * Wrapper for [PlatformLocale] that defines an equality/hash code based on [languageTag].
 *
 * Two locales are considered equal if they have the same [languageTag].
 */
class LocaleWrapper(val platformLocale: PlatformLocale) {

    fun languageTag(): String = platformLocale.toLanguageTag()

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is LocaleWrapper) {
            return false
        }
        if (this === other) {
            return true
        }
        // Equality rests only on the language tag, so two wrappers around different PlatformLocale
        // objects with the same tag are equal.
        return this.languageTag() == other.languageTag()
    }

    /**
     * Hashes the same tag that equals compares, so equal wrappers always hash alike in sets and
     * maps.
     */
    override fun hashCode(): Int {
        return this.languageTag().hashCode()
    }

    override fun toString(): String = languageTag()
}
