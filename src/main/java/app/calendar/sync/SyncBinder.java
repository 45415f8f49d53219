package app.calendar.sync;

/** A Hilt-generated component interface (entry point / injector); a marker, no members. */
public interface SyncBinder {
}
