package app.calendar.ui

// Hilt's generated injector/entry-point interfaces that app.di.ConfigBuilderModule and FlagsModule
// implement: they declare no members.
interface CalendarBinder
interface CalendarHost
interface CalendarLoader
interface CalendarPresenter
