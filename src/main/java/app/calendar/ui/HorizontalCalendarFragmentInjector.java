package app.calendar.ui;

/** Hilt's generated injector for one fragment (Xxx_GeneratedInjector); the fragment component implements it. */
public interface HorizontalCalendarFragmentInjector {
}
