/*
 * Keeps the app-wide component holder and, on the first onCreate, takes the settings store,
 * analytics user-property manager, cache cleaner and remote-config manager from the component and
 * stores them in fields of the concrete application, then creates a cloud sync manager.
 * getComponent forwards to the holder, which wraps this application object. The casts require that
 * the running application be a MyCalendarApplication and that the component be an AppComponent.
 */
package app.di;

import common.CacheCleaner;
import common.AnalyticsUserPropertyManager;
import app.analytics.RemoteConfigManager;

import android.app.Application;

import com.fenbevik.my.calendar.MyCalendarApplication;

import components.ComponentHolder;

import markers.ComponentHost;

import calendar.settings.SettingsStore;

import results.ResultWrapper;

public abstract class BaseApplication extends Application implements ComponentHost {
    /**
     * Set before any field is filled, so a repeated onCreate skips the whole block.
     */
    public boolean initialized = false;
    public final ComponentHolder componentProvider = new ComponentHolder(new ResultWrapper(this, 16));

    @Override
    public final Object getComponent() {
        return componentProvider.getComponent();
    }

    @Override
    public void onCreate() {
        // The application's fields are filled in only on the first call.
        if (!initialized) {
            initialized = true;
            // Cast first to Injector and then to AppComponent; a component of any other type fails
            // here with ClassCastException.
            Injector injector = (Injector) componentProvider.getComponent();
            MyCalendarApplication myCalendarApplication = (MyCalendarApplication)this;
            SettingsStore settingsStore = ((AppComponent) injector).createPrefsStore();
            myCalendarApplication.sharePreferenceStore = settingsStore;
            // The value read from eventRepositoryProvider is cast to AnalyticsUserPropertyManager.
            AnalyticsUserPropertyManager premiumAnalytics = (AnalyticsUserPropertyManager) ((AppComponent) injector).eventRepositoryProvider.get();
            myCalendarApplication.analyticsUserPropertyManager = premiumAnalytics;
            CacheCleaner cacheCleaner = (CacheCleaner) ((AppComponent) injector).settingsRepositoryProvider.get();
            myCalendarApplication.cacheCleaner = cacheCleaner;
            RemoteConfigManager remoteConfigManager = (RemoteConfigManager) ((AppComponent) injector).searchRepositoryProvider.get();
            myCalendarApplication.remoteConfigManager = remoteConfigManager;
            myCalendarApplication.cloudSyncManager = new sync.CloudSyncManager();
        }
        // Runs on every call, after the fields are set on the first one.
        super.onCreate();
    }
}
