package app.calendar.repeat;

/** Hilt's generated injector for one fragment (Xxx_GeneratedInjector); the fragment component implements it. */
public interface DayMonthEndEtcFragmentInjector {
}
