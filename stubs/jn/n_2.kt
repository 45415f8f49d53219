@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

// Helper for the R8 name jn.n_2 of RevenueCat's default providers (served; R8 merged them into one
// class): it answers as DateProvider (now) and as LocaleProvider (currentLocalesLanguageTags, called
// c()) through RevenueCat's real DefaultDateProvider / DefaultLocaleProvider.
package jn

import com.revenuecat.purchases.common.DateProvider
import com.revenuecat.purchases.common.DefaultDateProvider
import com.revenuecat.purchases.common.DefaultLocaleProvider
import com.revenuecat.purchases.common.LocaleProvider
import java.util.Date

class n_2(@JvmField val kind: Int) : DateProvider, LocaleProvider {
    private val dates = DefaultDateProvider()
    private val locales = DefaultLocaleProvider()

    override val now: Date get() = dates.now
    override val currentLocalesLanguageTags: String get() = locales.currentLocalesLanguageTags

    fun c(): String = currentLocalesLanguageTags
}
