package app.calendar.eventsheet

/** The screen the event detail sheet's buttons ask for (MainViewModel.setScreenType). */
enum class ScreenType { NONE, SCREEN_MOVE, SCREEN_COPY, SCREEN_DELETE, SCREEN_ADD_EVENT }
