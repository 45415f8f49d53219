package app.calendar.ui;

/** A Hilt-generated component interface (entry point / injector); a marker, no members. */
public interface CalendarHost {
}
