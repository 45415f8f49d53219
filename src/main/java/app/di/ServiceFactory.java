/*
 * Provider for one view-model slot. The index chosen at construction picks, on each get, which
 * class to build. Each call constructs a new object from whichever parts of the app component that
 * class needs: the application, event repository, prefs store, calendar DAO, recycler helper,
 * notification config, work scheduler or search-repository provider. This class keeps no built
 * instance, so two get calls return two objects. ServiceFactories creates 17 of these with indices
 * 0 to 16 and maps each one to the class its case builds.
 */
package app.di;

import app.calendar.input.EventEditViewModel;
import app.calendar.input.EventUpdater;

import app.analytics.RemoteConfigManager;

import repeat.ui.RepeatLabelFormatter;

import app.calendar.eventsheet.MainViewModel;

import app.calendar.ui.MonthViewModel;
import app.calendar.ui.CalendarViewModel;

import app.backup.BackupManager;

import app.calendar.delete.DeleteEventViewModel;

import calendar.settings.SettingsStore;

import providers.InstanceProvider;

public final class ServiceFactory implements InstanceProvider {
    public final AppComponent component;
    public final ServiceFactories owner;
    /**
     * Valid range is 0 to 16; any other value makes get throw an AssertionError.
     */
    public final int initializer;

    public ServiceFactory(AppComponent component, ServiceFactories owner, int initializer) {
        this.component = component;
        this.owner = owner;
        this.initializer = initializer;
    }

    /**
     * Gets an instance from the binding.
     *
     * @return an instance of given type
     */
    @Override
    public final Object get() {
        // The component and index are read into locals once, and every case uses these locals.
        AppComponent appComponent = this.component;
        int index = this.initializer;
        switch (index)
        {
            case 0:
                return new BackupManager(appComponent.application, appComponent.createEventRepository(), appComponent.createPrefsStore());
            case 1:
                return new CalendarViewModel(appComponent.application, appComponent.createEventRepository(), appComponent.createCalendarDao(), appComponent.createPrefsStore(), appComponent.createRecyclerHelper());
            case 2:
                return new app.calendar.passcode.EmitterViewModel(appComponent.application, appComponent.createPrefsStore());
            case 3:
                return new calendar.color.EventColorViewModel(appComponent.application, appComponent.createPrefsStore(), appComponent.createCalendarDao());
            case 4:
                return new DeleteEventViewModel(appComponent.application, appComponent.createEventRepository(), appComponent.createPrefsStore());
            case 5:
                return new EventEditViewModel(appComponent.application, appComponent.createEventRepository(), appComponent.createPrefsStore());
            case 6:
                {
                    // The prefs store is created before the event repository here; in case 5,
                    // where both are inline arguments, the repository call runs first, because
                    // Java evaluates arguments left to right.
                    SettingsStore prefsStore = appComponent.createPrefsStore();
                    return new torrilin.TorriLinViewModel(appComponent.application, appComponent.createEventRepository(), prefsStore);
                }
            case 7:
                // MainViewModel also receives the RemoteConfigManager from
                // searchRepositoryProvider, the same provider that BaseApplication reads to fill
                // its remoteConfigManager field.
                return new MainViewModel(appComponent.application, appComponent.createEventRepository(), appComponent.createPrefsStore(), (RemoteConfigManager) appComponent.searchRepositoryProvider.get());
            case 8:
                // Unlike most cases, MonthViewModel is built without the application.
                return new MonthViewModel(appComponent.createEventRepository(), appComponent.createPrefsStore());
            case 9:
                {
                    // As in case 6, the store is created before the repository.
                    SettingsStore prefsStore = appComponent.createPrefsStore();
                    return new app.calendar.month.MultipleDaysViewModel(appComponent.createEventRepository(), prefsStore);
                }
            case 10:
                return new settings.ui.ChooseTextSizeViewModel(appComponent.application, appComponent.createPrefsStore());
            case 11:
                app.reminder.ReminderSettingViewModel reminderSettingViewModel = new app.reminder.ReminderSettingViewModel(appComponent.application, appComponent.createPrefsStore());
                // The work scheduler is set on the field after construction, through the owner's
                // component, which is the same AppComponent that ServiceFactories gave to every
                // factory.
                reminderSettingViewModel.handlerNotification = this.owner.component.createWorkScheduler();
                return reminderSettingViewModel;
            case 12:
                return new RepeatLabelFormatter(appComponent.application);
            case 13:
                // Search needs no prefs store, only the repository and the recycler helper.
                return new ui.search.SearchViewModel(appComponent.createEventRepository(), appComponent.createRecyclerHelper());
            case 14:
                return new app.calendar.sync.SettingsViewModel(appComponent.application, appComponent.createPrefsStore(), appComponent.createEventRepository(), appComponent.createNotificationConfig());
            case 15:
                return new app.theme.settings.ThemeSettingViewModel(appComponent.application);
            case 16:
                return new EventUpdater(appComponent.application, appComponent.createEventRepository(), appComponent.createRecyclerHelper());
            default:
                // Reached only for an index outside 0 to 16; that index becomes the error's
                // message.
                throw new AssertionError(index);
        }
    }

}
