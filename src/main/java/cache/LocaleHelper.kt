package cache

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Contexts whose resources answer in a given locale. */
object LocaleHelper {
    fun createLocalizedContext(context: Context, locale: Locale): Context =
        context.createConfigurationContext(Configuration(context.resources.configuration).apply { setLocale(locale) })
}
