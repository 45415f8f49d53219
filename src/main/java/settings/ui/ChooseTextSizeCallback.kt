/*
 * Handles three kinds of events from the text-size screen, selected by kind: 0 receives a tapped
 * list position, 1 a tapped view, and any other value a Boolean. Kind 0 copies the tapped option's
 * index into the fragment's view model, pushes the matching value into its state flow, persists it
 * and rebinds the list. Kind 1 starts a tutorial collector on the main view model, logs an
 * analytics event and dismisses the fragment. Any other kind rebuilds the week preview and
 * refreshes the week adapter; each branch returns Unit.
 */
package settings.ui

import android.graphics.Color
import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.EventColor
import app.analytics.FontSizeOption
import app.analytics.FontWeight
import app.analytics.FontTypeItem as ItemType
import app.calendar.sync.HolidayTutorialCollector
import app.calendar.util.clearTime
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.setting.general.textsize.ChooseTextSizeFragment
import java.util.Calendar
import kotlinx.coroutines.launch

class ChooseTextSizeCallback(val fragment: ChooseTextSizeFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val position = value as Int
                val viewModel = fragment.viewModel
                val settings = viewModel.settings
                // The position indexes the view model's items, the same list the adapter is
                // expected to show.
                val item = viewModel.items[position]
                when (item.typeItem) {
                    ItemType.TypeTextSize -> {
                        // Header items and options without an index change nothing, but the
                        // adapter is still refreshed below.
                        val selectedSize = item.index
                        if (selectedSize != null) {
                            viewModel.selectedSizeIndex = selectedSize
                            viewModel.sizeState.value = FontSizeOption.entries[selectedSize].model
                            // The view model field is set first because the saved value is read
                            // back from it.
                            settings.prefs.edit().putInt("KEY_SETTING_FONT_SIZE", viewModel.selectedSizeIndex).apply()
                        }
                    }
                    
                    ItemType.TypeFontStyle -> {
                        val selectedStyle = item.index
                        if (selectedStyle != null) {
                            viewModel.selectedStyleIndex = selectedStyle
                            viewModel.styleState.value = FontWeight.entries[selectedStyle].style
                            settings.prefs.edit().putInt("KEY_SETTING_FONT_STYLE", viewModel.selectedStyleIndex).apply()
                        }
                    }
                    
                    ItemType.TypeTextColor -> {
                        val selectedColor = item.index
                        if (selectedColor != null) {
                            viewModel.selectedColorIndex = selectedColor
                            // Unlike size and style, whose index goes straight into entries and
                            // fails when out of range, an unknown colour index falls back to
                            // black.
                            viewModel.colorState.value = EventColor.entries.getOrNull(selectedColor)?.color ?: Color.BLACK
                            settings.prefs.edit().putInt("KEY_SETTING_TEXT_COLOR", viewModel.selectedColorIndex).apply()
                        }
                    }
                    
                    else -> {}
                }
                val optionsAdapter = fragment.chooseTextSizeAdapter
                if (optionsAdapter != null) {
                    // The whole list is rebound so the adapter's icons and rows reflect the new
                    // choice.
                    optionsAdapter.notifyDataSetChanged()
                }
                return Unit
            }
            
            1 -> {
                value as View
                val mainViewModel = fragment.getMainViewModel()
                // The collector runs in the main view model's scope, so it is not cancelled when
                // this fragment is dismissed just below.
                mainViewModel.viewModelScope.launch { HolidayTutorialCollector(mainViewModel, 2).run() }
                fragment.firebaseAnalytics.logEventOnce(AnalyticsEvent.EVENT_29, true)
                fragment.dismiss()
                return Unit
            }
            
            else -> {
                value as Boolean
                // buildPreview clears only weekDays, so without this call eventItems and weekRows
                // would keep growing and the preview would repeat its events.
                fragment.viewModel.clearPreview()
                val viewModel = fragment.viewModel
                val context = fragment.requireContext()
                viewModel.buildPreview(context, false)
                val weekAdapter = fragment.weekAdapter
                if (weekAdapter != null) {
                    // The adapter gets the freshly built rows with a fixed row height taken from
                    // resources.
                    weekAdapter.updateData(
                        data = fragment.viewModel.weekRows,
                        rowHeight = fragment.resources.getDimension(R.dimen.height_week_change_text_size).toInt(),
                        null
                    )
                }
                val currentWeekAdapter = fragment.weekAdapter
                if (currentWeekAdapter != null) {
                    // Today's date with its time cleared is marked as selected, matching the
                    // midnight value that buildPreview uses for isCurrentDay.
                    val calendar = Calendar.getInstance().apply { clearTime() }
                    currentWeekAdapter.selectedDate = calendar.timeInMillis
                }
                return Unit
            }
        }
    }
}
