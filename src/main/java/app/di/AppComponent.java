package app.di;

import android.app.Application;

import app.analytics.RemoteConfigManager;
import calendar.settings.SettingsStore;
import common.AnalyticsUserPropertyManager;
import common.CacheCleaner;
import javax.inject.Provider;

/**
 * The application's object graph, what Hilt's SingletonC would be: one instance of each
 * singleton, made on first use. Only what compiled callers use so far.
 */
public final class AppComponent implements Injector {
    public final Application application;
    private SettingsStore prefsStore;
    /** Yields the analytics user-property manager (the name is the obfuscated graph's). */
    public final Provider<Object> eventRepositoryProvider;
    /** Yields the CacheCleaner. */
    public final Provider<Object> settingsRepositoryProvider;
    /** Yields the RemoteConfigManager. */
    public final Provider<Object> searchRepositoryProvider;

    public AppComponent(Application application) {
        this.application = application;
        eventRepositoryProvider = new Singleton(() -> new AnalyticsUserPropertyManager(application, createPrefsStore()));
        settingsRepositoryProvider = new Singleton(() -> new CacheCleaner(application, createPrefsStore()));
        searchRepositoryProvider = new Singleton(RemoteConfigManager::new);
    }

    public synchronized SettingsStore createPrefsStore() {
        if (prefsStore == null) {
            prefsStore = new SettingsStore(application);
        }
        return prefsStore;
    }

    /** Makes its value once, on the first get (Dagger's DoubleCheck). */
    private static final class Singleton implements Provider<Object> {
        private final java.util.function.Supplier<Object> factory;
        private Object instance;

        Singleton(java.util.function.Supplier<Object> factory) {
            this.factory = factory;
        }

        @Override
        public synchronized Object get() {
            if (instance == null) {
                instance = factory.get();
            }
            return instance;
        }
    }
}
