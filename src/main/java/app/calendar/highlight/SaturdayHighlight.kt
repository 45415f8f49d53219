/*
 * Passes the store and the flag unchanged to SaturdayHighlightSettings' Saturday check.
 */
package app.calendar.highlight

import app.analytics.SaturdayHighlightSettings
import calendar.settings.SettingsStore

fun shouldHighlightSaturday(store: SettingsStore, isSaturday: Boolean): Boolean =
    SaturdayHighlightSettings.shouldHighlightSaturday(store, isSaturday)
