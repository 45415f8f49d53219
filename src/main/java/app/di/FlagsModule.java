/*
 * Activity-level component. It builds the view-model factory factory from a map of 17 class names
 * and an AppHolder that wraps the app component and SubComponent. It also hands out a fragment
 * component builder, whose build returns a ConfigBuilderModule linked back to this module.
 * ConfigBuilderModule asks this module for its factory factory, so the activity and its fragments
 * share the same keys. The class names match, one for one and in the same order, the classes that
 * ServiceFactories maps to providers.
 */
package app.di;

import components.ComponentBinding;
import components.ProviderBinding;

import app.calendar.eventsheet.EventSheetBinder;

import holders.AppHolder;

import inject.FragmentInjector;

import maps.HolderMap;
import maps.TaggedHolder;

import markers.ComponentMarker;

import providers.MapProvider;

import app.calendar.passcode.PasscodeBinder;

import widget.WidgetBinder;

public final class FlagsModule implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, WidgetBinder, EventSheetBinder, PasscodeBinder, FragmentInjector, ComponentBinding, ProviderBinding, ComponentMarker {
    /**
     * Refers to this instance; it is set first in the constructor.
     */
    public final FlagsModule self;
    public final AppComponent component;
    /**
     * Passed on to each ConfigBuilderModule and wrapped into the inner AppHolder that serves as
     * the view-model component builder.
     */
    public final SubComponent dependency;

    /**
     * Maps each listed class name to {@code true} and wraps that map together with this module's components.
     */
    public final AppHolder createFeatureFlags() {
        // Sized for the 17 names put below.
        TaggedHolder builder = HolderMap.create(17);
        builder.put("app.backup.BackupManager", true);
        builder.put("app.calendar.ui.CalendarViewModel", true);
        builder.put("app.calendar.passcode.EmitterViewModel", true);
        builder.put("calendar.color.EventColorViewModel", true);
        builder.put("app.calendar.delete.DeleteEventViewModel", true);
        builder.put("app.calendar.input.EventEditViewModel", true);
        builder.put("torrilin.TorriLinViewModel", true);
        builder.put("app.calendar.eventsheet.MainViewModel", true);
        builder.put("app.calendar.ui.MonthViewModel", true);
        builder.put("app.calendar.month.MultipleDaysViewModel", true);
        builder.put("settings.ui.ChooseTextSizeViewModel", true);
        builder.put("app.reminder.ReminderSettingViewModel", true);
        builder.put("repeat.ui.RepeatLabelFormatter", true);
        builder.put("ui.search.SearchViewModel", true);
        builder.put("app.calendar.sync.SettingsViewModel", true);
        builder.put("app.theme.settings.ThemeSettingViewModel", true);
        builder.put("app.calendar.input.EventUpdater", true);
        HolderMap map = builder.buildResult(true);
        // The outer holder's keys field holds the map provider and its builder field holds the
        // inner holder of app component and SubComponent; getHiltInternalFactoryFactory reads
        // those two fields.
        return new AppHolder(
            new MapProvider((HolderMap) map),
            new AppHolder(this.component, this.dependency, false, 15),
            false,
            14
        );
    }

    /** Hilt's view-model factory factory for the activity and its fragments: the keys above, and the view-model component builder. */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A fresh map and holder are built on each call; nothing is cached between calls.
        AppHolder holder = createFeatureFlags();
        HolderMap keys = (HolderMap) ((MapProvider) holder.keys).get();
        // The class-name entries go into Dagger's LazyClassKeyMap, and the inner holder is cast to
        // ViewModelComponentBuilder, so an AppHolder that does not implement that type fails here
        // with ClassCastException.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            dagger.internal.LazyClassKeyMap.of(keys.getEntries()),
            (dagger.hilt.android.internal.builders.ViewModelComponentBuilder) holder.builder);
    }

    /** Hilt's fragment component builder: each fragment of the activity gets its ConfigBuilderModule. */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                // The fragment is ignored, so every fragment gets the same kind of component.
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Each build makes a new ConfigBuilderModule that shares this module's app
                // component and SubComponent.
                return new ConfigBuilderModule(component, dependency, FlagsModule.this);
            }
        };
    }

    public FlagsModule(AppComponent component, SubComponent dependency) {
        this.self = this;
        this.component = component;
        this.dependency = dependency;
    }
}
