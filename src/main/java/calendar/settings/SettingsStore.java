package calendar.settings;

import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The app's settings over its SharedPreferences. Only the members the month grid reads; written in
 * Java so callers may use both the getter and the property form (getFirstDayOfWeek() and
 * firstDayOfWeek).
 */
public class SettingsStore {
    private final SharedPreferences preferences;

    public SettingsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /** 1-based Calendar.DAY_OF_WEEK of the first column; Sunday when unset. */
    public int getFirstDayOfWeek() {
        return preferences.getInt("KEY_INDEX_FIRST_DAY_OF_WEEK", 1);
    }

    public boolean isLabelTextAlignedLeft() {
        return preferences.getBoolean("KEY_ALIGN_LABEL_TEXT_LEFT", false);
    }

    public boolean isWeekNumberShown() {
        return preferences.getBoolean("KEY_SHOW_WEEK_NUMBER", false);
    }

    public boolean isSaturdayHighlighted() {
        return preferences.getBoolean("KEY_HIGHLIGHT_SATURDAY_IN_BLUE", false);
    }

    public int getLanguageIndex() {
        return preferences.getInt("KEY_INDEX_LANGUAGE", 0);
    }

    /** Days off as 0-based weekday indexes (0 = Sunday), stored comma-separated; Sunday when unset. */
    public ArrayList<Integer> getDayOffs() {
        ArrayList<Integer> days = new ArrayList<>();
        for (String part : preferences.getString("KEY_LIST_DAY_OFF", "0").split(",")) {
            if (!part.trim().isEmpty()) days.add(Integer.parseInt(part.trim()));
        }
        return days;
    }
}
