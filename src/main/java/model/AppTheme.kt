package model

/** The theme list; one enum, see app.analytics.ThemeRegistry. */
typealias AppTheme = app.analytics.ThemeRegistry
