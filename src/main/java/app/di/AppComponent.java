package app.di;

import android.content.Context;

import calendar.settings.SettingsStore;

/**
 * The app's singleton component (Hilt's SingletonC). Only the members the month grid uses.
 */
public class AppComponent implements Injector {
    private final SettingsStore prefsStore;

    public AppComponent(Context context) {
        prefsStore = new SettingsStore(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE));
    }

    public SettingsStore createPrefsStore() {
        return prefsStore;
    }
}
