package app.di;

import android.app.Application;

import calendar.settings.SettingsStore;

/**
 * The application's object graph, what Hilt's SingletonC would be. Only what the month grid uses.
 */
public final class AppComponent implements Injector {
    public final Application application;
    private SettingsStore prefsStore;

    public AppComponent(Application application) {
        this.application = application;
    }

    public synchronized SettingsStore createPrefsStore() {
        if (prefsStore == null) {
            prefsStore = new SettingsStore(application);
        }
        return prefsStore;
    }
}
