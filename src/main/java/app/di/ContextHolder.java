/*
 * Service-level component that only keeps a reference to the app component. It declares the
 * widget, calendar dialog and schedule-widget service interfaces and adds no state of its own.
 */
package app.di;

import appwidget.AppWidgetBinder;

import calendardialog.CalendarDialogFactory;
import calendardialog.CalendarDialogHost;
import app.calendar.dialog.ComponentAccessor;

import markers.ComponentMarker;

import calendar.monthrow.AppScopeHolder;
import calendar.monthrow.ComponentProvider;

public final class ContextHolder implements AppWidgetBinder, ComponentMarker, CalendarDialogFactory, CalendarDialogHost, ComponentAccessor, AppScopeHolder, ComponentProvider, widgets.ScheduleWidgetServiceInjector,
        dagger.hilt.android.components.ServiceComponent {
    public final AppComponent component;

    public ContextHolder(AppComponent component) {
        this.component = component;
    }
}
