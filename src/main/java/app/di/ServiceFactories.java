/*
 * Holds one ServiceFactory per view model, numbered 0 to 16, and each one shares the app component
 * and this owner. It exposes them to Hilt as a provider map keyed by class. When a provider is
 * asked for an instance, ServiceFactory.get switches on its number to build the class. For that
 * reason, the index passed in the constructor and the class put next to that field in
 * getHiltViewModelMap must stay paired. The assisted map is always empty.
 */
package app.di;

import inject.ServiceBinder;

import markers.ComponentMarker;

public final class ServiceFactories implements ServiceBinder, ComponentMarker {
    /**
     * Passed to every factory; factory 11 reaches it again through its owner field.
     */
    public final AppComponent component;
    /**
     * Builds BackupManager, index 0; the fields run in the same order as the cases in
     * ServiceFactory.get.
     */
    public final ServiceFactory serviceFactory0;
    public final ServiceFactory serviceFactory1;
    public final ServiceFactory serviceFactory2;
    public final ServiceFactory serviceFactory3;
    public final ServiceFactory serviceFactory4;
    public final ServiceFactory serviceFactory5;
    public final ServiceFactory serviceFactory6;
    public final ServiceFactory serviceFactory7;
    public final ServiceFactory serviceFactory8;
    public final ServiceFactory serviceFactory9;
    public final ServiceFactory serviceFactory10;
    public final ServiceFactory serviceFactory11;
    public final ServiceFactory serviceFactory12;
    public final ServiceFactory serviceFactory13;
    public final ServiceFactory serviceFactory14;
    public final ServiceFactory serviceFactory15;
    public final ServiceFactory serviceFactory16;

    /**
     * Each factory receives this instance before the constructor finishes, but the ServiceFactory
     * constructor only stores the reference, so nothing is read from an unfinished owner.
     */
    public ServiceFactories(AppComponent component, SubComponent subComponent) {
        this.component = component;
        // The index picks the case in ServiceFactory.get; for example, serviceFactory7 is built
        // with 7 and so builds MainViewModel.
        serviceFactory0 = new ServiceFactory(component, this, 0);
        serviceFactory1 = new ServiceFactory(component, this, 1);
        serviceFactory2 = new ServiceFactory(component, this, 2);
        serviceFactory3 = new ServiceFactory(component, this, 3);
        serviceFactory4 = new ServiceFactory(component, this, 4);
        serviceFactory5 = new ServiceFactory(component,this,5);
        serviceFactory6 = new ServiceFactory(component,this,6);
        serviceFactory7 = new ServiceFactory(component,this,7);
        serviceFactory8 = new ServiceFactory(component,this,8);
        serviceFactory9 = new ServiceFactory(component,this,9);
        serviceFactory10 = new ServiceFactory(component,this,10);
        serviceFactory11 = new ServiceFactory(component,this,11);
        serviceFactory12 = new ServiceFactory(component,this,12);
        serviceFactory13 = new ServiceFactory(component,this,13);
        serviceFactory14 = new ServiceFactory(component,this,14);
        serviceFactory15 = new ServiceFactory(component,this,15);
        serviceFactory16 = new ServiceFactory(component,this,16);
    }

    /** Hilt's view-model providers: factory N under the class that case N of ServiceFactory.get builds. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // Initial capacity is 17, one for each entry. Raw types let the ServiceFactory values go
        // in without a compile-time check against the declared Provider of ViewModel.
        java.util.Map map = new java.util.HashMap(17);
        // Each class key must sit beside the factory whose index builds that class: BackupManager
        // is case 0 and EventUpdater, the last entry, is case 16.
        map.put(app.backup.BackupManager.class, serviceFactory0);
        map.put(app.calendar.ui.CalendarViewModel.class, serviceFactory1);
        map.put(app.calendar.passcode.EmitterViewModel.class, serviceFactory2);
        map.put(calendar.color.EventColorViewModel.class, serviceFactory3);
        map.put(app.calendar.delete.DeleteEventViewModel.class, serviceFactory4);
        map.put(app.calendar.input.EventEditViewModel.class, serviceFactory5);
        map.put(torrilin.TorriLinViewModel.class, serviceFactory6);
        map.put(app.calendar.eventsheet.MainViewModel.class, serviceFactory7);
        map.put(app.calendar.ui.MonthViewModel.class, serviceFactory8);
        map.put(app.calendar.month.MultipleDaysViewModel.class, serviceFactory9);
        map.put(settings.ui.ChooseTextSizeViewModel.class, serviceFactory10);
        map.put(app.reminder.ReminderSettingViewModel.class, serviceFactory11);
        map.put(repeat.ui.RepeatLabelFormatter.class, serviceFactory12);
        map.put(ui.search.SearchViewModel.class, serviceFactory13);
        map.put(app.calendar.sync.SettingsViewModel.class, serviceFactory14);
        map.put(app.theme.settings.ThemeSettingViewModel.class, serviceFactory15);
        map.put(app.calendar.input.EventUpdater.class, serviceFactory16);
        return map;
    }

    /** No view model here takes assisted arguments. */
    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap is immutable, so callers cannot add entries to it.
        return java.util.Collections.emptyMap();
    }
}
