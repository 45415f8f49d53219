package inject;

import app.calendar.input.InputEventFragmentInjector;
import app.calendar.color.ThemeColorFragmentInjector;
import app.calendar.daycolor.DayThemeColorFragmentInjector;
import app.calendar.month.MultipleDaysFragmentInjector;
import app.calendar.repeat.DayMonthEndEtcFragmentInjector;
import app.calendar.repeat.RepeatByDateFragmentInjector;
import app.calendar.repeat.RepeatDayOfWeekFragmentInjector;
import app.calendar.repeat.RepeatEndsFragmentInjector;
import app.calendar.repeat.RepeatFragmentInjector;
import app.calendar.repeat.RepeatRepeatFragmentInjector;
import app.calendar.ui.CalendarFragmentInjector;
import app.calendar.ui.HorizontalCalendarFragmentInjector;
import app.calendar.ui.Logger2;
import app.calendar.ui.ViewFinder;
import app.calendar.search.SearchFragmentInjector;
import app.calendar.setting.SettingFragmentInjector;
import app.calendar.setting.BackupViewModel;
import app.calendar.backup.BackupFragmentInjector;
import app.calendar.design.ColorPickerAdapter;
import app.calendar.theme.ThemeSettingFragmentInjector;
import app.calendar.wallpaper.WallPaperFragmentInjector;
import app.calendar.general.DayOffFragmentInjector;
import app.calendar.general.GeneralSettingFragmentInjector;
import app.calendar.general.TimeIntervalFragmentInjector;
import app.calendar.appinfo.AnalyticFragmentInjector;
import app.calendar.appinfo.AppInforFragmentInjector;
import app.calendar.delete.DeleteEventByColorInjector;
import app.calendar.delete.DeleteEventByPeriodInjector;
import language.LanguageFragmentInjector;
import notification.NotificationFragmentInjector;
import passcode.PasscodeFragmentInjector;
import torrilin.TorriLinFragmentInjector;
import reminder.ReminderSettingFragmentInjector;
import textsize.ChooseTextSizeComponent;

/**
 * Hilt's fragment component interface (FragmentC): it extends every fragment's generated injector,
 * so the fragment component (app.di.ConfigBuilderModule) can be cast to each of them.
 */
public interface FragmentHost extends InputEventFragmentInjector, ThemeColorFragmentInjector, DayThemeColorFragmentInjector, MultipleDaysFragmentInjector, app.calendar.month.CalendarViewModel, DayMonthEndEtcFragmentInjector, RepeatByDateFragmentInjector, RepeatDayOfWeekFragmentInjector, RepeatEndsFragmentInjector, RepeatFragmentInjector, RepeatRepeatFragmentInjector, CalendarFragmentInjector, HorizontalCalendarFragmentInjector, Logger2, ViewFinder, SearchFragmentInjector, SettingFragmentInjector, BackupViewModel, BackupFragmentInjector, ColorPickerAdapter, ThemeSettingFragmentInjector, WallPaperFragmentInjector, DayOffFragmentInjector, GeneralSettingFragmentInjector, TimeIntervalFragmentInjector, AnalyticFragmentInjector, AppInforFragmentInjector, DeleteEventByColorInjector, DeleteEventByPeriodInjector, LanguageFragmentInjector, NotificationFragmentInjector, PasscodeFragmentInjector, TorriLinFragmentInjector, ReminderSettingFragmentInjector, ChooseTextSizeComponent, app.calendar.delete.CalendarViewModel {
}
