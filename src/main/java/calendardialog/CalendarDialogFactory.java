package calendardialog;

/** Entry point of the calendar dialogs into the app component. */
public interface CalendarDialogFactory {}
