package appwidget;

/** Entry point of the widget classes into the app component. */
public interface AppWidgetBinder {}
