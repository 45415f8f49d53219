package widget

/** The schedule widget's name for the widget base class. */
typealias WidgetProvider = widgets.BaseWidgetProvider
