/*
 * Holds the day colour screen's state. getEventColor reads the day's saved colour, refills
 * eventColors in place with one SelectableColorDay per date cell colour, and then calls onLoaded.
 * colorCache maps colour ids to the names stored in preferences.
 */
package calendar.color

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.cache.sync.AppUtils
import app.calendar.base.BaseViewModel
import app.calendar.data.SelectableColorDay
import app.calendar.color.DayColorRepository
import app.calendar.color.getThemePerDate
import calendar.settings.SettingsStore
import com.fenbevik.my.calendar.arch.model.ColorDayCell
import com.fenbevik.my.calendar.data.pref.ColorDayCellListType
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EventColorViewModel @Inject constructor(@ApplicationContext val app: Context, @JvmField val settingsStore: SettingsStore, val billingClient: DayColorRepository): BaseViewModel()
{
    @JvmField
    val eventColors = arrayListOf<Any>()
    /**
     * Not cleared between loads, so an id keeps the name from an earlier load if it is absent from
     * the current JSON.
     */
    val colorCache = hashMapOf<Any, String>()

    fun getEventColor(date: Long, onLoaded: () -> Unit)
    {
        viewModelScope.launch {
            val dayColor = billingClient.dao.getThemePerDate(date)
            // Cleared after the DAO read, right before the refill.
            eventColors.clear()
            // The date cell palette with the names given to its colours (KEY_LIST_NAME_COLOR_DATE_CELL,
            // as ColorNameUpdater stores them); the day's colour is selected, the first (none) without one.
            settingsStore.prefs.getString("KEY_LIST_NAME_COLOR_DATE_CELL", null)?.let { json ->
                Gson().fromJson<ArrayList<ColorDayCell>>(json, ColorDayCellListType().type).forEach { colorCache[it.id] = it.name }
            }
            val (backgrounds, borders) = AppUtils.getDateCellColors(app, settingsStore)
            // The index is the colour id, and an id with no stored name gets a blank name. For
            // example, a saved idColor of 3 selects the fourth cell.
            backgrounds.indices.mapTo(eventColors) { id ->
                SelectableColorDay(ColorDayCell(id, colorCache[id].orEmpty(), backgrounds[id], borders[id]), id == (dayColor?.idColor ?: 0))
            }
            onLoaded()
        }
    }

}
