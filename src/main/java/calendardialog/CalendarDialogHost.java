package calendardialog;

/** Entry point of the calendar dialog host into the app component. */
public interface CalendarDialogHost {}
