package app.analytics

import app.calendar.data.FontSizeModel
import com.fenbevik.minimal.calendar.R

/**
 * The five text sizes of the text-size screen, the month rows and the widgets; the ordinal is what
 * KEY_SETTING_FONT_SIZE stores (1 until the user picks one). Each model names the size's label and
 * the dimens of day numbers, event titles and event times.
 */
enum class FontSizeOption(val model: FontSizeModel) {
    XSmall(FontSizeModel(R.string.text_size_xsmall, R.dimen.day_title_size_xsmall, R.dimen.event_title_size_xsmall, R.dimen.time_event_size_xsmall)),
    Small(FontSizeModel(R.string.text_size_small, R.dimen.day_title_size_small, R.dimen.event_title_size_small, R.dimen.time_event_size_small)),
    MediumDefault(FontSizeModel(R.string.text_size_medium, R.dimen.day_title_size_medium, R.dimen.event_title_size_medium, R.dimen.time_event_size_medium)),
    Large(FontSizeModel(R.string.text_size_large, R.dimen.day_title_size_large, R.dimen.event_title_size_large, R.dimen.time_event_size_large)),
    XLarge(FontSizeModel(R.string.text_size_xlarge, R.dimen.day_title_size_xlarge, R.dimen.event_title_size_xlarge, R.dimen.time_event_size_xlarge));

    companion object {
        /** The sizes by stored index. */
        val options: List<FontSizeOption> get() = entries
    }
}
