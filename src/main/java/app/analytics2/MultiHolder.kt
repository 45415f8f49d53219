package app.analytics2

import android.content.Context
import app.analytics.LanguageCode
import calendar.settings.SettingsStore
import com.fenbevik.minimal.calendar.R
import holiday.HolidayCountryRepository
import model.AdEventInfo
import org.json.JSONObject
import torrilin.BaseAdapterHolder
import torrilin.HolidayItem
import torrilin.RegionItem
import torrilin.TitleItem

/**
 * The regional-holiday source of the TorriLin screen: the holiday calendars of
 * res/raw/country_holidays, read as HolidayCountryViewModel's list is (calendar id in the display
 * language), and the events of one calendar.
 */
class MultiHolder(val context: Context, val preferences: SettingsStore) {

    /**
     * The calendars whose name contains [query] (ignoring case) under the "All" title. With an
     * empty query the calendar of the display language's country comes first, under "Suggested".
     */
    fun searchHolidays(query: String): List<BaseAdapterHolder> {
        val language = LanguageCode.fromIndex(preferences.getLanguageIndex())
        val countryCodes = HolidayCountryRepository(context, preferences).countryCodes
        val calendars = context.resources.openRawResource(R.raw.country_holidays).bufferedReader().useLines { lines ->
            lines.drop(1).map { it.split(",") }.filter { it.size == 2 }.map { (title, source) ->
                val key = source.trim().substringAfter("en.").substringBefore("#").substringBefore(".")
                countryCodes[key].orEmpty() to HolidayItem(
                    source.trim().replaceFirst("en", language.code).replace(".official", ""),
                    title.substringAfter("Holidays in ", title).trim()
                )
            }.toList()
        }
        val found = calendars.filter { it.second.name.contains(query.trim(), ignoreCase = true) }
        val suggested = found.firstOrNull { query.isBlank() && it.first.equals(language.countryCode, ignoreCase = true) }
        return buildList {
            if (suggested != null) {
                add(TitleItem(context.getString(R.string.suggestedTitle)))
                add(RegionItem(suggested.second))
            }
            add(TitleItem(context.getString(R.string.allTitle)))
            found.forEach { add(RegionItem(it.second)) }
        }
    }

    /**
     * The events of [calendarId] ("ja.japanese#holiday@group.v.calendar.google.com"), as Google's
     * calendar events (summary, description, start.date): res/raw/holiday_events holds them by the
     * calendar's key ("japanese"). null (nothing fetched) for a calendar the file does not hold.
     */
    @Suppress("RedundantSuspendModifier")
    suspend fun fetchHolidayEvents(calendarId: String): List<AdEventInfo>? {
        val calendars = context.resources.openRawResource(R.raw.holiday_events).bufferedReader().use { JSONObject(it.readText()) }
        val events = calendars.optJSONArray(calendarId.substringAfter(".").substringBefore("#")) ?: return null
        return (0 until events.length()).map { events.getJSONObject(it) }
    }
}
