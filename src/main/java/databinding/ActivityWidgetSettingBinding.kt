package databinding

/** The inflater's name for the widget-settings binding. */
typealias ActivityWidgetSettingBinding = com.fenbevik.my.calendar.databinding.ActivityWidgetSettingBinding
