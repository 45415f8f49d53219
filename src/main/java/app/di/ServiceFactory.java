package app.di;

import app.calendar.input.b0_2;
import app.calendar.input.h0_2;

import app.analytics.RemoteConfigManager;

import repeat.ui.v_2;

import app.calendar.eventsheet.t_2;

import app.calendar.ui.f0_2;
import app.calendar.ui.m_2;

import app.backup.p_2;

import app.calendar.delete.r_2;

import calendar.settings.SettingsStore;

import providers.InstanceProvider;

/**
 * Builds one of seventeen objects, chosen by the index fixed at construction. Each get call
 * creates a new instance.
 */
public final class ServiceFactory implements InstanceProvider {
    public final AppComponent component;
    public final ServiceFactories owner;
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
        AppComponent appComponent = this.component;
        int index = this.initializer;
        // Valid indices are 0 to 16; ServiceFactories creates one factory for each.
        switch (index)
        {
            case 0:
                return new p_2(appComponent.application.component, appComponent.createEventRepository(), appComponent.createPrefsStore());
            case 1:
                return new m_2(appComponent.application.component, appComponent.createEventRepository(), appComponent.createCalendarDao(), appComponent.createPrefsStore(), appComponent.createRecyclerHelper());
            case 2:
                return new vm.b_2(appComponent.application.component, appComponent.createPrefsStore());
            case 3:
                return new cm.l(appComponent.application.component, appComponent.createPrefsStore(), appComponent.createCalendarDao());
            case 4:
                return new r_2(appComponent.application.component, appComponent.createEventRepository(), appComponent.createPrefsStore());
            case 5:
                return new b0_2(appComponent.application.component, appComponent.createEventRepository(), appComponent.createPrefsStore());
            case 6:
                {
                    // Here the settings store is created before the event repository, the reverse
                    // of most other cases.
                    SettingsStore prefsStore = appComponent.createPrefsStore();
                    return new tm.h_2(appComponent.application.component, appComponent.createEventRepository(), prefsStore);
                }
            case 7:
                // The remote config manager comes from a shared provider instead of a create call.
                return new t_2(appComponent.application.component, appComponent.createEventRepository(), appComponent.createPrefsStore(), (RemoteConfigManager) appComponent.searchRepositoryProvider.get());
            case 8:
                // Unlike most cases, this object takes no application component.
                return new f0_2(appComponent.createEventRepository(), appComponent.createPrefsStore());
            case 9:
                {
                    SettingsStore prefsStore = appComponent.createPrefsStore();
                    return new dm.g_2(appComponent.createEventRepository(), prefsStore);
                }
            case 10:
                return new sm.i_2(appComponent.application.component, appComponent.createPrefsStore());
            case 11:
                um.j_2 reminderSettingViewModel = new um.j_2(appComponent.application.component, appComponent.createPrefsStore());
                // Set after construction, using the work scheduler from the owning
                // ServiceFactories' component.
                reminderSettingViewModel.handlerNotification = this.owner.component.createWorkScheduler();
                return reminderSettingViewModel;
            case 12:
                return new v_2(appComponent.application.component);
            case 13:
                return new hm.i_2(appComponent.createEventRepository(), appComponent.createRecyclerHelper());
            case 14:
                return new im.k(appComponent.application.component, appComponent.createPrefsStore(), appComponent.createEventRepository(), appComponent.createNotificationConfig());
            case 15:
                return new lm.g_2(appComponent.application.component);
            case 16:
                return new h0_2(appComponent.application.component, appComponent.createEventRepository(), appComponent.createRecyclerHelper());
            default:
                // Any other index fails at once, with the index as the error message.
                throw new AssertionError(index);
        }
    }

}
