package holiday

import android.content.Context
import app.calendar.base.BaseViewModel
import calendar.settings.SettingsStore
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The holiday-calendar country list: items holds the shown entries (an optional "suggested" header
 * and country, then "all" and every country from res/raw/country_holidays); itemsFlow publishes a
 * copy of them.
 */
class HolidayCountryViewModel(
    val context: Context,
    val repository: HolidayCountryRepository,
    val settings: SettingsStore
) : BaseViewModel() {
    val items = ArrayList<HolidayListItem>()
    val itemsFlow = MutableStateFlow<List<HolidayListItem>>(emptyList())
}

/**
 * Where the country list comes from: the raw resource read through context, the display language
 * in settings, and the ISO country code of each holiday-calendar key ("japanese" in
 * "en.japanese.official#holiday@group.v.calendar.google.com").
 */
class HolidayCountryRepository(val context: Context, val settings: SettingsStore) {
    val countryCodes: Map<String, String> = mapOf(
        "usa" to "US", "vietnamese" to "VN", "south_korea" to "KR", "japanese" to "JP",
        "china" to "CN", "taiwan" to "TW", "uk" to "GB", "canadian" to "CA", "australian" to "AU"
    )
}

/** One holiday calendar: its shown name, Google calendar id, ISO country code, and whether it is the suggested copy. */
data class HolidayCountry(val displayName: String, val calendarId: String, val countryCode: String, val isSuggested: Boolean)

/** An entry of the country list: a section header or a country. */
sealed interface HolidayListItem

class HolidayHeaderItem(val title: String) : HolidayListItem

class HolidayCountryItem(val country: HolidayCountry) : HolidayListItem
