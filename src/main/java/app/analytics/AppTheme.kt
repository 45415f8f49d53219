package app.analytics

/** The theme list under the name ScheduleWidgetFactory uses; see ThemeRegistry. */
typealias AppTheme = ThemeRegistry
