package app.calendar.input;

/** A Hilt-generated component interface (entry point / injector); a marker, no members. */
public interface EventInputBinder {
}
