/*
 * Fragment-level component built by the fragment component builder of FlagsModule. It keeps the
 * app component and the FlagsModule that created it, and it implements the fragment binder and
 * host interfaces. Its view-model factory factory comes from FlagsModule, so fragments resolve the
 * same view-model keys as their activity. buildDefaultConfig returns a CyteZoAdapter that is set
 * up fresh on each call.
 */
package app.di;

import app.calendar.input.EventInputBinder;

import binding.BindingHost;

import app.calendar.dialog.ComponentEntryPoint;

import calendar.color.ColorBinder;

import dialog.DialogBinder;

import app.calendar.month.MonthBinder;
import app.calendar.month.MonthHost;

import repeat.ui.RepeatFormatter;
import repeat.ui.RepeatHost;
import repeat.ui.RepeatPresenter;
import repeat.ui.RepeatRuleBinder;
import repeat.ui.RepeatSeriesBinder;

import app.calendar.eventsheet.EventSheetHost;

import general.GeneralBinder;
import general.GeneralHost;
import general.GeneralMarker;

import app.calendar.ui.CalendarHost;
import app.calendar.ui.CalendarLoader;
import app.calendar.ui.CalendarPresenter;

import ui.search.SearchBinder;

import app.calendar.sync.SyncBinder;
import app.calendar.sync.SyncHost;

import inject.FragmentHost;

import java.util.ArrayList;

import app.backup.BackupBinder;
import app.backup.SettingsMarker;

import app.theme.settings.ThemeBinder;

import markers.ComponentMarker;

import app.cytezo.CyteZoAdapter;

import options.OptionsBinder;
import options.OptionsHost;

import app.calendar.delete.DeleteBinder;
import app.calendar.delete.DeleteDelegate;
import app.calendar.delete.DeleteHost;

import query.QueryBinder;

import app.calendar.passcode.PasscodeHost;

import subscription.SubscriptionBinder;
import app.subscription.SubscriptionMarker;

import torrilin.HolidayBinder;

import ui.UiBinder;

import app.reminder.ReminderBinder;

import settings.ui.SettingsUiBinder;

import wallpaper.WallpaperBinder;

public final class ConfigBuilderModule implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, EventInputBinder, DialogBinder, ColorBinder, MonthBinder, MonthHost, RepeatFormatter, RepeatHost, RepeatPresenter, RepeatRuleBinder, RepeatSeriesBinder, EventSheetHost, CalendarHost, CalendarLoader, CalendarPresenter, SearchBinder, SyncBinder, SyncHost, BackupBinder, SettingsMarker, BindingHost, ThemeBinder, WallpaperBinder, GeneralBinder, GeneralHost, GeneralMarker, OptionsBinder, OptionsHost, DeleteBinder, DeleteDelegate, DeleteHost, QueryBinder, UiBinder, PasscodeHost, HolidayBinder, ReminderBinder, SettingsUiBinder, SubscriptionBinder, SubscriptionMarker, ComponentEntryPoint, FragmentHost, ComponentMarker {
    /**
     * Shared app-wide component; buildDefaultConfig calls createPrefsStore on it.
     */
    public final AppComponent component;
    /**
     * The activity-level component that built this one; the view-model factory factory comes from
     * it.
     */
    public final FlagsModule flagsModule;

    /**
     * Each call returns a new adapter with empty item and selection lists, an empty header that is
     * still shown, and multi-select on, with both the minimum and the maximum selection set to 1.
     */
    public final CyteZoAdapter buildDefaultConfig() {
        this.component.createPrefsStore();
        CyteZoAdapter holidayNameAdapter = new CyteZoAdapter();
        // The lists are assigned directly, before any setter runs, so each adapter starts with its
        // own two empty lists.
        holidayNameAdapter.items = new ArrayList();
        holidayNameAdapter.selected = new ArrayList();
        // Both limits are 1, even though multi-select is turned on below.
        holidayNameAdapter.setMaxSelected(1);
        holidayNameAdapter.setMinSelected(1);
        holidayNameAdapter.setHeader("");
        holidayNameAdapter.setShowHeader(true);
        holidayNameAdapter.setMultiSelect(true);
        return holidayNameAdapter;
    }

    /** The fragment's view models come from the activity component's factory. */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call yields a newly built factory factory, because FlagsModule rebuilds its key map
        // and holder every time it is asked.
        return flagsModule.getHiltInternalFactoryFactory();
    }

    /**
     * Called from the fragment builder in FlagsModule, which passes its own app component,
     * SubComponent and itself.
     */
    public ConfigBuilderModule(AppComponent component, SubComponent subComponent, FlagsModule flagsModule) {
        this.component = component;
        this.flagsModule = flagsModule;
    }
}
