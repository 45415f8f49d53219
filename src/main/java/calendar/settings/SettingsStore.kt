package calendar.settings

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings over one SharedPreferences file. Only the members the month grid reads.
 */
class SettingsStore(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /** 1-based Calendar.DAY_OF_WEEK of the first column; Sunday when unset. */
    fun getFirstDayOfWeek(): Int = sharedPreferences.getInt("KEY_INDEX_FIRST_DAY_OF_WEEK", 1)

    fun getLanguageIndex(): Int = sharedPreferences.getInt("KEY_INDEX_LANGUAGE", 0)

    fun isLabelTextAlignedLeft(): Boolean = sharedPreferences.getBoolean("KEY_ALIGN_LABEL_TEXT_LEFT", false)

    fun isWeekNumberShown(): Boolean = sharedPreferences.getBoolean("KEY_SHOW_WEEK_NUMBER", false)

    fun isSaturdayHighlighted(): Boolean = sharedPreferences.getBoolean("KEY_HIGHLIGHT_SATURDAY_IN_BLUE", false)

    /** Days off as 0-based weekday indexes (0 = Sunday), stored comma-separated; Sunday when unset. */
    val dayOffs: ArrayList<Int>
        get() = sharedPreferences.getString("KEY_LIST_DAY_OFF", "0")!!.split(",")
            .filter { it.isNotBlank() }.mapTo(ArrayList()) { it.trim().toInt() }
}
