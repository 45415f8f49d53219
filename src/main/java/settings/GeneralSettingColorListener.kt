package settings

import androidx.core.os.bundleOf
import com.fenbevik.my.calendar.arch.model.EventColor
import com.fenbevik.my.calendar.views.input.color.ThemeColorFragment
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment
import dates.DateSelectionUtils
import kotlinx.serialization.json.Json
import navigation.FragmentNavigator

/**
 * Tap on a colour row of General settings (1 holidays, 2 birthdays, 3 regional holidays): opens the
 * colour picker on the row's colour [colorId]; the picker answers under KEY_RESULT_COLOR_EVENT with
 * EXTRA_KEY_EVENT_COLOR_TYPE = [colorIndex], which GeneralSettingResultListener (kind 2) applies.
 */
class GeneralSettingColorListener(
    private val fragment: GeneralSettingFragment,
    private val colorId: Int,
    private val colorIndex: Int
) : () -> Unit {
    override fun invoke() {
        val color = DateSelectionUtils.findEventColor(colorId, fragment.preferenceStore)
        val picker = ThemeColorFragment().apply {
            arguments = bundleOf(
                "KEY_REQUEST_COLOR_EVENT" to "KEY_RESULT_COLOR_EVENT",
                "EXTRA_KEY_COLOR_EVENT" to Json.encodeToString(EventColor.serializer(), color),
                "EXTRA_KEY_EVENT_COLOR_TYPE" to colorIndex,
                "EXTRA_KEY_IS_BIRTHDAY_EVENT" to (colorIndex == 2),
                "EXTRA_KEY_IS_REGIONAL_HOLIDAY" to (colorIndex == 3)
            )
        }
        FragmentNavigator.navigate(fragment, picker, null, 14)
    }
}
