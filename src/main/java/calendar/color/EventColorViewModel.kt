package calendar.color

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.calendar.base.BaseViewModel
import app.calendar.color.DayColorRepository
import app.calendar.color.getThemePerDate
import calendar.settings.SettingsStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EventColorViewModel @Inject constructor(@ApplicationContext val app: Context, @JvmField val settingsStore: SettingsStore, val billingClient: DayColorRepository): BaseViewModel()
{
    @JvmField
    val eventColors = arrayListOf<Any>()
    val colorCache = hashMapOf<Any, String>()

    /**
     * Clearing before adding keeps at most one entry. onLoaded runs on the main thread even when
     * nothing was found, so the adapter can drop a stale color.
     */
    fun getEventColor(date: Long, onLoaded: () -> Unit)
    {
        viewModelScope.launch {
            val dayColor = billingClient.dao.getThemePerDate(date)
            eventColors.clear()
            if (dayColor != null) eventColors.add(dayColor)
            onLoaded()
        }
    }

}
