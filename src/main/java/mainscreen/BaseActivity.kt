package mainscreen

/** The one base activity is app.calendar.base.BaseActivity. */
typealias BaseActivity = app.calendar.base.BaseActivity
