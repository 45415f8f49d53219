package app.di;

import android.app.Application;

import androidx.room.Room;
import app.analytics.RemoteConfigManager;
import app.cache.sync.TaggedHolder;
import app.client.ReminderScheduler;
import com.fenbevik.my.calendar.data.database.AppDB;
import calendar.settings.SettingsStore;
import common.AnalyticsUserPropertyManager;
import common.CacheCleaner;
import javax.inject.Provider;

/**
 * The application's object graph, what Hilt's SingletonC would be: one instance of each
 * singleton, made on first use. Only what compiled callers use so far.
 */
public final class AppComponent implements Injector, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, calendar.BootEntryPoint, calendar.TimeZoneEntryPoint,
        calendar.UpdatedAppEntryPoint, calendar.NotificationEntryPoint, widgets.MyCalendarWidgetInjector, widget.WidgetHost,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    public final Application application;
    private SettingsStore prefsStore;
    private AppDB database;
    private TaggedHolder eventRepository;
    private ReminderScheduler workScheduler;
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
        searchRepositoryProvider = new Singleton(() -> new RemoteConfigManager(createPrefsStore()));
    }

    public synchronized SettingsStore createPrefsStore() {
        if (prefsStore == null) {
            prefsStore = new SettingsStore(application);
        }
        return prefsStore;
    }

    /** The event repository over the app's Room database. */
    public synchronized TaggedHolder createEventRepository() {
        if (eventRepository == null) {
            eventRepository = new TaggedHolder(database().eventDao(), createWorkScheduler());
        }
        return eventRepository;
    }

    /** The reminder alarm scheduler. */
    public synchronized ReminderScheduler createWorkScheduler() {
        if (workScheduler == null) {
            workScheduler = new ReminderScheduler(application);
        }
        return workScheduler;
    }

    private synchronized AppDB database() {
        if (database == null) {
            database = Room.databaseBuilder(application, AppDB.class, DATABASE_NAME)
                    .addMigrations(AppDB.MIGRATION_1_2, AppDB.MIGRATION_2_3)
                    .build();
        }
        return database;
    }

    /** The day-colour repository (the month widget's name). */
    public synchronized app.calendar.color.DayColorRepository createCalendarDao() {
        if (dayColorRepository == null) {
            dayColorRepository = new app.calendar.color.DayColorRepository(database().dayColorDao());
        }
        return dayColorRepository;
    }
    private app.calendar.color.DayColorRepository dayColorRepository;

    /** The repeating-event expander (R8's name for it is androidx.recyclerview.widget.b_2). */
    public synchronized androidx.recyclerview.widget.b_2 createRecyclerHelper() {
        if (recyclerHelper == null) {
            recyclerHelper = new androidx.recyclerview.widget.b_2(application, createPrefsStore());
        }
        return recyclerHelper;
    }
    private androidx.recyclerview.widget.b_2 recyclerHelper;

    /** The analytics tracker the screens log through (Hilt's name for it). */
    public synchronized app.analytics.AnalyticsTracker createPreferencesRepository() {
        if (analyticsTracker == null) {
            analyticsTracker = new app.analytics.AnalyticsTracker(application,
                    new preferences.PreferencesWrapper(createPrefsStore().getPrefs()), createPrefsStore());
        }
        return analyticsTracker;
    }
    private app.analytics.AnalyticsTracker analyticsTracker;

    /** The contacts' birthday reader that the settings screen imports from; Hilt fills its two fields. */
    public calendar.contacts.ContactBirthdayEvents createNotificationConfig() {
        calendar.contacts.ContactBirthdayEvents contactBirthdayEvents = new calendar.contacts.ContactBirthdayEvents();
        contactBirthdayEvents.context = application;
        contactBirthdayEvents.colorRepository = createPrefsStore();
        return contactBirthdayEvents;
    }

    /** Hilt's flag set for Fragment.getContext(): nothing disables the fix (Hilt's default, an empty set). */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    /** The settings store under the name the widgets use. */
    public SettingsStore sharePreferenceStore() {
        return createPrefsStore();
    }

    static final String DATABASE_NAME = "my_calendar_database";

    /** Makes its value once, on the first get (Dagger's DoubleCheck). */
    /** A service's component (Hilt's ServiceC, what ServiceComponentManager builds): this graph as the service entry points. */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ServiceComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(android.app.Service service) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                return new ContextHolder(AppComponent.this);
            }
        };
    }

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
