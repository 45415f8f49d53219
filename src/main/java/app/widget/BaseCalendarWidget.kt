package app.widget

/** The widget updaters' name for the widget base class. */
typealias BaseCalendarWidget = widgets.BaseWidgetProvider
