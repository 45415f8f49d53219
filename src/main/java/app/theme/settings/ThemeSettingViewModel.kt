/*
 * Holds the theme id being tried in a state flow that starts at 0, together with the list of
 * registered themes.
 */
package app.theme.settings

import android.content.Context
import app.analytics.ThemeRegistry
import app.calendar.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ThemeSettingViewModel(context: Context) : BaseViewModel() {

    val themeState = MutableStateFlow(0)
    val events = ThemeRegistry.entries

    fun getSelectedTheme(): Int = themeState.value
}
