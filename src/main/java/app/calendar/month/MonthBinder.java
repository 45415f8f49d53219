package app.calendar.month;

/** A Hilt-generated component interface (entry point / injector); a marker, no members. */
public interface MonthBinder {
}
