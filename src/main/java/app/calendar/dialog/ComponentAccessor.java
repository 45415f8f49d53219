package app.calendar.dialog;

/** Entry point of views into the app component. */
public interface ComponentAccessor {}
