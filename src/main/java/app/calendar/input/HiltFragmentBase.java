/*
 * Serves as one base for many calendar and settings screens. The constructor's fragmentId chooses
 * the layout, the branch taken in every override, and the subclass and injector types that
 * injectFragment casts to. On attach, it first builds one hp.j_2 context from the host context
 * into componentManager, then calls injectFragment. That method fills the subclass's analytics,
 * preference and adapter fields from the AppComponent reached through c(), which lazily creates a
 * single hp.f_2 holder per instance under componentLock. After construction, the code here sets
 * componentManager, disableGetContext, componentHolder and injected at most once each.
 */
package app.calendar.input;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.PremiumAnalytics;
import app.ui.SelectableListAdapter;
import app.ui.CalendarItemAdapter;
import app.calendar.appinfo.AnalyticFragmentInjector;
import app.calendar.appinfo.AppInforFragmentInjector;
import app.calendar.backup.BackupFragmentInjector;
import app.backup.SettingsMarker;
import app.calendar.base.ThemedBaseFragment;
import app.calendar.color.ThemeColorFragmentInjector;
import calendar.color.DayColorFragment;
import app.calendar.daycolor.DayThemeColorFragmentInjector;
import app.calendar.delete.DeleteEventByColorInjector;
import app.calendar.delete.DeleteEventByPeriodInjector;
import app.calendar.design.ColorPickerAdapter;
import app.calendar.general.DayOffFragmentInjector;
import app.calendar.general.GeneralSettingFragmentInjector;
import app.calendar.general.TimeIntervalFragmentInjector;
import app.calendar.month.CalendarViewModel;
import app.calendar.month.MultipleDaysFragmentInjector;
import app.calendar.month.MultipleMonthFragment;
import app.calendar.repeat.DayMonthEndEtcFragmentInjector;
import app.calendar.repeat.RepeatByDateFragmentInjector;
import repeat.ui.DayOfMonthAdapter;
import app.calendar.repeat.RepeatDayOfWeekFragmentInjector;
import app.calendar.repeat.RepeatEndsFragmentInjector;
import app.calendar.repeat.RepeatFragmentInjector;
import app.calendar.repeat.RepeatRepeatFragmentInjector;
import app.calendar.search.SearchFragmentInjector;
import app.calendar.setting.BackupViewModel;
import app.calendar.setting.SettingFragmentInjector;
import app.calendar.theme.ThemeSettingFragmentInjector;
import app.calendar.ui.CalendarFragmentInjector;
import app.calendar.ui.DayDetailFragment;
import app.calendar.ui.EventListAdapter;
import app.calendar.ui.HorizontalCalendarFragment;
import app.calendar.ui.HorizontalCalendarFragmentInjector;
import app.calendar.ui.Logger2;
import app.calendar.ui.MonthEventsFragment;
import app.calendar.ui.ViewFinder;
import app.calendar.wallpaper.WallPaperFragmentInjector;
import app.di.AppComponent;
import app.di.ConfigBuilderModule;
import calendar.settings.SettingsStore;
import billing.BillingUtils;

import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.views.input.InputEventFragment;
import com.fenbevik.my.calendar.views.input.color.ThemeColorFragment;
import com.fenbevik.my.calendar.views.input.multiple.MultipleDaysFragment;
import com.fenbevik.my.calendar.views.input.repeat.DayMonthEndEtcFragment;
import com.fenbevik.my.calendar.views.input.repeat.RepeatByDateFragment;
import com.fenbevik.my.calendar.views.input.repeat.RepeatDayOfWeekFragment;
import com.fenbevik.my.calendar.views.input.repeat.RepeatEndsFragment;
import com.fenbevik.my.calendar.views.input.repeat.RepeatFragment;
import com.fenbevik.my.calendar.views.input.repeat.RepeatRepeatFragment;
import com.fenbevik.my.calendar.views.month.CalendarFragment;
import com.fenbevik.my.calendar.views.month.search.SearchFragment;
import com.fenbevik.my.calendar.views.setting.SettingFragment;
import com.fenbevik.my.calendar.views.setting.WebViewFragment;
import com.fenbevik.my.calendar.views.setting.backup.BackupFragment;
import com.fenbevik.my.calendar.views.setting.backup.BackupRestoreFragment;
import com.fenbevik.my.calendar.views.setting.design.DesignFragment;
import com.fenbevik.my.calendar.views.setting.design.theme.ThemeSettingFragment;
import com.fenbevik.my.calendar.views.setting.design.wallpaper.WallPaperFragment;
import com.fenbevik.my.calendar.views.setting.general.DayOffFragment;
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment;
import com.fenbevik.my.calendar.views.setting.general.TimeIntervalFragment;
import com.fenbevik.my.calendar.views.setting.general.appinfor.AnalyticFragment;
import com.fenbevik.my.calendar.views.setting.general.appinfor.AppInforFragment;
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventByColor;
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventByPeriod;

import java.util.ArrayList;

/**
 * Shared Hilt base for the app's fragments; {@code fragmentId} selects the layout,
 * the generated component and the fields that get injected.
 */
public abstract class HiltFragmentBase extends ThemedBaseFragment implements jp.b_2 {
    /**
     * Built by the setUp...Context methods from super.getContext() and this fragment, and only
     * while it is still null. Nothing in this class resets it, so the first attach or getContext
     * call fixes it for the instance. getContext returns it as a Context, and onAttach(Activity)
     * checks it against the incoming activity.
     */
    public hp.j_2 componentManager;
    /**
     * Assigned only in the same block that creates componentManager, so a true value implies
     * componentManager is already non-null. In that state getContext returns componentManager even
     * when super.getContext() is null.
     */
    public boolean disableGetContext;
    /**
     * Read outside the lock by c() and its helpers. Under the Java memory model, volatile is what
     * makes the double-checked creation valid: with a plain field, another thread could see a
     * non-null reference before the hp.f_2 constructor's writes were visible.
     */
    public volatile hp.f_2 componentHolder;
    /**
     * Fixed per instance. injectFragment casts this to the subclass tied to the id (13 expects
     * MonthEventsFragment, 24 expects GeneralSettingFragment), so a subclass that passes a
     * mismatched id fails with ClassCastException on its first attach.
     */
    public final int fragmentId;
    /**
     * Created in the constructor, before any other instance method can run, so it is never null
     * when c() or a helper synchronizes on it.
     */
    public final Object componentLock;
    /**
     * Guards injectFragment so fields are filled once per instance, even though both onAttach
     * overloads call it and a fragment can be attached again.
     */
    public boolean injected;

    /**
     * Subclasses pass a fixed id. The id must match both the layout they expect and the concrete
     * class that injectFragment casts this to.
     */
    public HiltFragmentBase(int fragmentId) {
        // layoutResourceFor is static because it runs before this object's fields are assigned.
        // For example, id 9 resolves to R.layout.fragment_repeat, which is handed to
        // ThemedBaseFragment's constructor.
        super(layoutResourceFor(fragmentId));
        // Assigned only after the superclass constructor returns. Any overridden method reached
        // from that constructor would still read fragmentId as 0 and take the case-0 branch.
        this.fragmentId = fragmentId;
        componentLock = new Object();
        // Injection is deferred until an onAttach overload calls injectFragment; until then the
        // subclass's injected fields keep their Java defaults.
        injected = false;
    }

    /**
     * Every branch has the same shape: get the object from c(), cast it to the id's injector type
     * and to ConfigBuilderModule, take that module's AppComponent, then assign fields on this cast
     * to the id's concrete subclass. Every branch assigns firebaseAnalytics and preferenceStore,
     * and some also assign pref, adapters or helpers. Ids 0 to 28 have explicit cases; id 29 and
     * every other value use the default branch.
     */
    public final void injectFragment() {
        switch (fragmentId) {
            case 0: {
                // The flag flips before any cast or factory call. If a cast then throws
                // ClassCastException, the flag stays true, and later attaches skip injection for
                // this instance instead of retrying.
                if (!injected) {
                    injected = true;
                    // c() returns Object. This cast requires the object produced through
                    // componentHolder to implement InputEventFragmentInjector when the id is 0.
                    InputEventFragmentInjector c = (InputEventFragmentInjector) c();
                    InputEventFragment f = (InputEventFragment) this;
                    // The same object is cast again to ConfigBuilderModule, so it must be of both
                    // types at once. Its component field supplies every factory call below.
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    // firebaseAnalytics receives what createPreferencesRepository returns.
                    // preferenceStore and pref each come from their own createPrefsStore call;
                    // whether those calls share one object is decided inside AppComponent.
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                    f.pref = p.createPrefsStore();
                    // The colour adapter is built here with new rather than through a factory. Its
                    // colors list starts empty, so code reading it before any colours are added
                    // sees size 0, not null.
                    EventColorAdapter colorAdapter = new EventColorAdapter();
                    colorAdapter.colors = new ArrayList<>();
                    f.eventColorAdapter = colorAdapter;
                    TitleHistoryAdapter titleAdapter = new TitleHistoryAdapter();
                    // The title history adapter gets a preference store from yet another
                    // createPrefsStore call before it is published on the fragment.
                    titleAdapter.pref = p.createPrefsStore();
                    f.titleHistoryAdapter = titleAdapter;
                }
                break;
            }
            case 1: {
                if (!injected) {
                    injected = true;
                    // Id 1 requires the c() object to be a ThemeColorFragmentInjector and a
                    // ConfigBuilderModule, and this to be a ThemeColorFragment.
                    ThemeColorFragmentInjector c = (ThemeColorFragmentInjector) c();
                    ThemeColorFragment f = (ThemeColorFragment) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                    f.pref = p.createPrefsStore();
                    // A new SelectableListAdapter is made on each injection, so every
                    // ThemeColorFragment instance holds its own adapter object.
                    f.colorSettingAdapter = new SelectableListAdapter();
                }
                break;
            }
            case 2: {
                if (!injected) {
                    injected = true;
                    // Id 2 pairs DayThemeColorFragmentInjector with DayColorFragment; no pref
                    // field is assigned in this branch.
                    DayThemeColorFragmentInjector c = (DayThemeColorFragmentInjector) c();
                    DayColorFragment f = (DayColorFragment) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                    p.createPrefsStore();
                    // Uses CalendarItemAdapter's single-argument constructor, taking only a
                    // preference store; id 15 uses the two-argument form that also takes the
                    // application.
                    f.dayColorAdapter = new CalendarItemAdapter(p.createPrefsStore());
                }
                break;
            }
            case 3: {
                if (!injected) {
                    injected = true;
                    // Ids 3, 4, 11, 12, 16 to 22, 27 and the default branch receive only
                    // firebaseAnalytics and preferenceStore. The remaining ids add screen-specific
                    // fields.
                    MultipleDaysFragmentInjector c = (MultipleDaysFragmentInjector) c();
                    MultipleDaysFragment f = (MultipleDaysFragment) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                }
                break;
            }
            case 4: {
                if (!injected) {
                    injected = true;
                    // Id 4 expects the c() object to be a CalendarViewModel as well as a
                    // ConfigBuilderModule, and this to be a MultipleMonthFragment.
                    CalendarViewModel c = (CalendarViewModel) c();
                    MultipleMonthFragment f = (MultipleMonthFragment) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                }
                break;
            }
            case 5: {
                if (!injected) {
                    injected = true;
                    DayMonthEndEtcFragmentInjector c = (DayMonthEndEtcFragmentInjector) c();
                    DayMonthEndEtcFragment f = (DayMonthEndEtcFragment) this;
                    // The module reference b is kept because buildDefaultConfig is called on the
                    // module itself, not on its AppComponent.
                    ConfigBuilderModule b = (ConfigBuilderModule) c;
                    AppComponent p = b.component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                    // The prefix and suffix adapter fields are each set from their own
                    // buildDefaultConfig call, not from one shared result.
                    f.weekDayPrefixAdapter = b.buildDefaultConfig();
                    f.weekDaySuffixAdapter = b.buildDefaultConfig();
                }
                break;
            }
            case 6: {
                if (!injected) {
                    injected = true;
                    // Id 6 pairs RepeatByDateFragmentInjector with RepeatByDateFragment.
                    RepeatByDateFragmentInjector c = (RepeatByDateFragmentInjector) c();
                    RepeatByDateFragment f = (RepeatByDateFragment) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                    // The by-date adapter is created directly with an empty selectedDays list, so
                    // that list is non-null and of size 0 when the fragment first reads it.
                    DayOfMonthAdapter dateAdapter = new DayOfMonthAdapter();
                    dateAdapter.selectedDays = new ArrayList<>();
                    f.byDateAdapter = dateAdapter;
                }
                break;
            }
            case 7: {
                if (!injected) {
                    injected = true;
                    RepeatDayOfWeekFragmentInjector c = (RepeatDayOfWeekFragmentInjector) c();
                    RepeatDayOfWeekFragment f = (RepeatDayOfWeekFragment) this;
                    // Ids 5, 7, 8, 9, 10, 23 and 25 call buildDefaultConfig on the module, which
                    // is why these branches keep the module reference b alongside p.
                    ConfigBuilderModule b = (ConfigBuilderModule) c;
                    AppComponent p = b.component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                    // chooseTickAdapter is the only screen-specific field for id 7.
                    f.chooseTickAdapter = b.buildDefaultConfig();
                }
                break;
            }
            case 8: {
                if (!injected) {
                    injected = true;
                    RepeatEndsFragmentInjector c = (RepeatEndsFragmentInjector) c();
                    // Id 8 casts to RepeatEndsFragmentInjector and RepeatEndsFragment.
                    RepeatEndsFragment f = (RepeatEndsFragment) this;
                    ConfigBuilderModule b = (ConfigBuilderModule) c;
                    AppComponent p = b.component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                    f.chooseTickAdapter = b.buildDefaultConfig();
                    // endsHelper is assigned a value from createPrefsStore, the same factory that
                    // filled preferenceStore two lines earlier.
                    f.endsHelper = p.createPrefsStore();
                }
                break;
            }
            case 9: {
                if (!injected) {
                    injected = true;
                    RepeatFragmentInjector c = (RepeatFragmentInjector) c();
                    RepeatFragment f = (RepeatFragment) this;
                    ConfigBuilderModule b = (ConfigBuilderModule) c;
                    AppComponent p = b.component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                    // Id 9 matches id 7 except for the types involved: RepeatFragmentInjector and
                    // RepeatFragment.
                    f.chooseTickAdapter = b.buildDefaultConfig();
                }
                break;
            }
            case 10: {
                if (!injected) {
                    injected = true;
                    RepeatRepeatFragmentInjector c = (RepeatRepeatFragmentInjector) c();
                    RepeatRepeatFragment f = (RepeatRepeatFragment) this;
                    ConfigBuilderModule b = (ConfigBuilderModule) c;
                    AppComponent p = b.component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                    // Id 10 takes the same steps with RepeatRepeatFragmentInjector and
                    // RepeatRepeatFragment.
                    f.chooseTickAdapter = b.buildDefaultConfig();
                }
                break;
            }
            case 11: {
                if (!injected) {
                    injected = true;
                    // Id 11 uses CalendarFragmentInjector and CalendarFragment and sets only the
                    // two fields that every branch sets.
                    CalendarFragmentInjector c = (CalendarFragmentInjector) c();
                    CalendarFragment f = (CalendarFragment) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                }
                break;
            }
            case 12: {
                if (!injected) {
                    injected = true;
                    // Id 12 pairs HorizontalCalendarFragmentInjector with
                    // HorizontalCalendarFragment, again with only the two common fields.
                    HorizontalCalendarFragmentInjector c = (HorizontalCalendarFragmentInjector) c();
                    HorizontalCalendarFragment f = (HorizontalCalendarFragment) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                }
                break;
            }
            case 13: {
                if (!injected) {
                    injected = true;
                    // Id 13 expects the c() object to be a Logger2 and a ConfigBuilderModule, and
                    // this to be a MonthEventsFragment.
                    Logger2 c = (Logger2) c();
                    MonthEventsFragment f = (MonthEventsFragment) this;
                    ConfigBuilderModule b = (ConfigBuilderModule) c;
                    AppComponent p = b.component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                    f.pref = p.createPrefsStore();
                    EventListAdapter eventListAdapter = new EventListAdapter();
                    // The bottom-sheet adapter reaches its factory through b.component, which is
                    // the same reference as p, so this is equivalent to calling
                    // p.createPrefsStore().
                    eventListAdapter.pref = b.component.createPrefsStore();
                    f.adapterBottomSheet = eventListAdapter;
                }
                break;
            }
            case 14: {
                if (!injected) {
                    injected = true;
                    // Id 14 repeats id 13's steps with ViewFinder as the injector type and
                    // DayDetailFragment as the fragment, including a new EventListAdapter of its
                    // own.
                    ViewFinder c = (ViewFinder) c();
                    DayDetailFragment f = (DayDetailFragment) this;
                    ConfigBuilderModule b = (ConfigBuilderModule) c;
                    AppComponent p = b.component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                    f.pref = p.createPrefsStore();
                    EventListAdapter eventListAdapter = new EventListAdapter();
                    eventListAdapter.pref = b.component.createPrefsStore();
                    f.adapterBottomSheet = eventListAdapter;
                }
                break;
            }
            case 15: {
                if (!injected) {
                    injected = true;
                    SearchFragmentInjector c = (SearchFragmentInjector) c();
                    SearchFragment f = (SearchFragment) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                    // The search adapter uses the two-argument CalendarItemAdapter constructor,
                    // passing p.application together with a store from createPrefsStore.
                    f.searchAdapter = new CalendarItemAdapter(p.application, p.createPrefsStore());
                }
                break;
            }
            case 16: {
                if (!injected) {
                    injected = true;
                    // Id 16 pairs SettingFragmentInjector with SettingFragment and sets the common
                    // fields only.
                    SettingFragmentInjector c = (SettingFragmentInjector) c();
                    SettingFragment f = (SettingFragment) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                }
                break;
            }
            case 17: {
                if (!injected) {
                    injected = true;
                    // Id 17 casts the c() object to BackupViewModel while this is cast to
                    // WebViewFragment.
                    BackupViewModel c = (BackupViewModel) c();
                    WebViewFragment f = (WebViewFragment) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                }
                break;
            }
            case 18: {
                if (!injected) {
                    injected = true;
                    // Id 18 pairs BackupFragmentInjector with BackupFragment.
                    BackupFragmentInjector c = (BackupFragmentInjector) c();
                    BackupFragment f = (BackupFragment) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                }
                break;
            }
            case 19: {
                if (!injected) {
                    injected = true;
                    // Id 19 casts the c() object to SettingsMarker and this to
                    // BackupRestoreFragment.
                    SettingsMarker c = (SettingsMarker) c();
                    BackupRestoreFragment f = (BackupRestoreFragment) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                }
                break;
            }
            case 20: {
                if (!injected) {
                    injected = true;
                    // Id 20 casts the c() object to ColorPickerAdapter and this to DesignFragment.
                    ColorPickerAdapter c = (ColorPickerAdapter) c();
                    DesignFragment f = (DesignFragment) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                }
                break;
            }
            case 21: {
                if (!injected) {
                    injected = true;
                    // Id 21 pairs ThemeSettingFragmentInjector with ThemeSettingFragment.
                    ThemeSettingFragmentInjector c = (ThemeSettingFragmentInjector) c();
                    ThemeSettingFragment f = (ThemeSettingFragment) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                }
                break;
            }
            case 22: {
                if (!injected) {
                    injected = true;
                    // Id 22 pairs WallPaperFragmentInjector with WallPaperFragment.
                    WallPaperFragmentInjector c = (WallPaperFragmentInjector) c();
                    WallPaperFragment f = (WallPaperFragment) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                }
                break;
            }
            case 23: {
                if (!injected) {
                    injected = true;
                    // Id 23, after the two common fields, adds chooseTickAdapter from the module
                    // and a further preference store in pref.
                    DayOffFragmentInjector c = (DayOffFragmentInjector) c();
                    DayOffFragment f = (DayOffFragment) this;
                    ConfigBuilderModule b = (ConfigBuilderModule) c;
                    AppComponent p = b.component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                    f.chooseTickAdapter = b.buildDefaultConfig();
                    f.pref = p.createPrefsStore();
                }
                break;
            }
            case 24: {
                if (!injected) {
                    injected = true;
                    // Id 24 needs both the module reference b and a second AppComponent reached
                    // through b.flagsModule.
                    GeneralSettingFragmentInjector c = (GeneralSettingFragmentInjector) c();
                    GeneralSettingFragment f = (GeneralSettingFragment) this;
                    ConfigBuilderModule b = (ConfigBuilderModule) c;
                    AppComponent p = b.component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                    // BillingUtils is built from the AppComponent under b.flagsModule rather than
                    // from p, so its context, settings store and analytics all come from that
                    // component.
                    AppComponent parent = b.flagsModule.component;
                    Context appContext = parent.application;
                    SettingsStore settingsStore = parent.createPrefsStore();
                    // The constructor receives the application context from parent.application and
                    // a settings store from parent.createPrefsStore().
                    BillingUtils billingUtils = new BillingUtils(appContext, settingsStore);
                    // analytics is assigned after construction, so the BillingUtils constructor
                    // body does not see it.
                    billingUtils.analytics = parent.createPreferencesRepository();
                    // The fragment field receives the BillingUtils only once its analytics has
                    // been set.
                    f.billingUtils = billingUtils;
                }
                break;
            }
            case 25: {
                if (!injected) {
                    injected = true;
                    // Id 25 sets pref before chooseTickAdapter, the opposite of id 23's order.
                    // Neither assignment reads the other, so the order has no effect.
                    TimeIntervalFragmentInjector c = (TimeIntervalFragmentInjector) c();
                    TimeIntervalFragment f = (TimeIntervalFragment) this;
                    ConfigBuilderModule b = (ConfigBuilderModule) c;
                    AppComponent p = b.component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                    f.pref = p.createPrefsStore();
                    f.chooseTickAdapter = b.buildDefaultConfig();
                }
                break;
            }
            case 26: {
                if (!injected) {
                    injected = true;
                    // Id 26 pairs AnalyticFragmentInjector with AnalyticFragment.
                    AnalyticFragmentInjector c = (AnalyticFragmentInjector) c();
                    AnalyticFragment f = (AnalyticFragment) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                    // PremiumAnalytics is created fresh on each injection from four AppComponent
                    // values: the application, a preferences repository, a preference store and an
                    // event repository, each from its own call.
                    f.analyticsHelper = new PremiumAnalytics(p.application, p.createPreferencesRepository(), p.createPrefsStore(), p.createEventRepository());
                }
                break;
            }
            case 27: {
                if (!injected) {
                    injected = true;
                    // Id 27 pairs AppInforFragmentInjector with AppInforFragment and sets the
                    // common fields only.
                    AppInforFragmentInjector c = (AppInforFragmentInjector) c();
                    AppInforFragment f = (AppInforFragment) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                }
                break;
            }
            case 28: {
                if (!injected) {
                    injected = true;
                    // Id 28 matches id 1's extras: pref plus a new SelectableListAdapter in
                    // colorSettingAdapter.
                    DeleteEventByColorInjector c = (DeleteEventByColorInjector) c();
                    DeleteEventByColor f = (DeleteEventByColor) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                    f.pref = p.createPrefsStore();
                    f.colorSettingAdapter = new SelectableListAdapter();
                }
                break;
            }
            // Reached by id 29 and by any id outside 0 to 28. It casts this to
            // DeleteEventByPeriod, so any other subclass that lands here throws
            // ClassCastException.
            default: {
                if (!injected) {
                    injected = true;
                    DeleteEventByPeriodInjector c = (DeleteEventByPeriodInjector) c();
                    DeleteEventByPeriod f = (DeleteEventByPeriod) this;
                    AppComponent p = ((ConfigBuilderModule) c).component;
                    f.firebaseAnalytics = p.createPreferencesRepository();
                    f.preferenceStore = p.createPrefsStore();
                }
                break;
            }
        }
    }

    /**
     * Maps each id to the layout resource passed to the superclass constructor. Ids 23 and 25
     * share R.layout.fragment_recycler_view_common, and any id outside 0 to 29 falls back to the
     * layout used by id 0.
     */
    private static int layoutResourceFor(int fragmentId) {
        switch (fragmentId) {
            case 0:
                return R.layout.fragment_input_event;
            case 1:
                return R.layout.fragment_theme_color;
            case 2:
                return R.layout.fragment_day_theme_color;
            case 3:
                return R.layout.fragment_multiple_days;
            case 4:
                return R.layout.fragment_multiple_month;
            case 5:
                return R.layout.fragment_day_month_end_etc;
            case 6:
                return R.layout.fragment_repeat_by_date;
            case 7:
                return R.layout.fragment_repeat_day_of_week;
            case 8:
                return R.layout.fragment_repeat_ends;
            case 9:
                return R.layout.fragment_repeat;
            case 10:
                return R.layout.fragment_repeat_repeat;
            case 11:
                return R.layout.fragment_calendar;
            case 12:
                return R.layout.fragment_horizoltal_calendar;
            case 13:
                return R.layout.fragment_month;
            case 14:
                return R.layout.fragment_vertical_calendar;
            case 15:
                return R.layout.fragment_search;
            case 16:
                return R.layout.fragment_setting;
            case 17:
                return R.layout.fragment_webview;
            case 18:
                return R.layout.fragment_backup;
            case 19:
                return R.layout.fragment_backup_restore;
            case 20:
                return R.layout.fragment_design;
            case 21:
                return R.layout.fragment_theme_setting;
            case 22:
                return R.layout.fragment_wallpaper;
            case 23:
                // Id 23, injected as DayOffFragment, shares this common layout with id 25's
                // TimeIntervalFragment.
                return R.layout.fragment_recycler_view_common;
            case 24:
                return R.layout.fragment_general_setting;
            case 25:
                return R.layout.fragment_recycler_view_common;
            case 26:
                return R.layout.fragment_analytics;
            case 27:
                return R.layout.fragment_app_information;
            case 28:
                return R.layout.fragment_delete_event_by_color;
            case 29:
                return R.layout.fragment_delete_event_by_period;
            default:
                // Negative or too-large ids end up here, because the constructor accepts any int
                // without checking it.
                return R.layout.fragment_input_event;
        }
    }

    /**
     * Returns the object that injectFragment casts to an injector type and to ConfigBuilderModule.
     * Ids 0, 1, 2 and the default are handled inline, and 3 to 28 through private helpers, but
     * every id does the same thing: create componentHolder once, then return componentHolder.c().
     * There is one holder per instance, so repeated calls reuse it.
     */
    @Override
    public final Object c() {
        switch (fragmentId) {
            case 0: {
                // The first, unlocked check lets every call after creation skip the lock entirely.
                if (componentHolder == null) {
                    synchronized (componentLock) {
                        // Re-checked inside the lock because another thread may have created the
                        // holder between the first check and acquiring componentLock. Without this
                        // check, two holders could be built and one would replace the other.
                        if (componentHolder == null) {
                            // The holder is constructed from this fragment itself.
                            componentHolder = new hp.f_2(this);
                        }
                    }
                }
                // Whatever componentHolder.c() yields is passed through unchanged; this class
                // keeps no copy of it.
                return componentHolder.c();
            }
            case 1: {
                if (componentHolder == null) {
                    synchronized (componentLock) {
                        if (componentHolder == null) {
                            componentHolder = new hp.f_2(this);
                        }
                    }
                }
                return componentHolder.c();
            }
            // Id 2 repeats the inline creation of ids 0 and 1.
            case 2: {
                if (componentHolder == null) {
                    synchronized (componentLock) {
                        if (componentHolder == null) {
                            componentHolder = new hp.f_2(this);
                        }
                    }
                }
                return componentHolder.c();
            }
            // Ids 3 to 28 each delegate to one private helper. All helpers share the same
            // componentHolder and componentLock, so which helper runs does not change the result.
            case 3: return multipleDaysComponent();
            case 4: return multipleMonthComponent();
            case 5: return dayMonthEndEtcComponent();
            case 6: return repeatByDateComponent();
            case 7: return repeatDayOfWeekComponent();
            case 8: return repeatEndsComponent();
            case 9: return repeatComponent();
            case 10: return repeatRepeatComponent();
            case 11: return calendarComponent();
            case 12: return horizontalCalendarComponent();
            case 13: return monthEventsComponent();
            case 14: return dayDetailComponent();
            case 15: return searchComponent();
            case 16: return settingComponent();
            case 17: return webViewComponent();
            case 18: return backupComponent();
            case 19: return backupRestoreComponent();
            case 20: return designComponent();
            case 21: return themeSettingComponent();
            case 22: return wallPaperComponent();
            case 23: return dayOffComponent();
            case 24: return generalSettingComponent();
            case 25: return timeIntervalComponent();
            case 26: return analyticComponent();
            case 27: return appInforComponent();
            case 28: return deleteEventByColorComponent();
            // Id 29 and any unlisted id use the same inline creation as ids 0 to 2.
            default: {
                if (componentHolder == null) {
                    synchronized (componentLock) {
                        if (componentHolder == null) {
                            componentHolder = new hp.f_2(this);
                        }
                    }
                }
                return componentHolder.c();
            }
        }
    }

    /**
     * Returns the componentManager context instead of the host context. The per-id branch only
     * changes which setUp method is called, and all of those methods have the same body.
     */
    @Override
    public final Context getContext() {
        switch (fragmentId) {
            case 0: {
                // Proceeds when the fragment has a host context, or when disableGetContext is
                // true. Because that flag is only set together with componentManager, the setUp
                // call is then a no-op and the existing componentManager is returned.
                if (super.getContext() != null || disableGetContext) {
                    // If the host context exists but onAttach has not yet reached its setUp step,
                    // this call creates componentManager on demand, so later calls return the same
                    // object.
                    setUpInputEventContext();
                    return componentManager;
                }
                // No host context and the flag is false, so the method returns null, as
                // Fragment.getContext() does for a fragment that is not attached.
                return null;
            }
            case 1: {
                // Id 1 follows the same path as id 0 through its own setUp method.
                if (super.getContext() != null || disableGetContext) {
                    setUpThemeColorContext();
                    return componentManager;
                }
                return null;
            }
            case 2: {
                if (super.getContext() != null || disableGetContext) {
                    setUpDayThemeColorContext();
                    return componentManager;
                }
                return null;
            }
            case 3: {
                if (super.getContext() != null || disableGetContext) {
                    setUpMultipleDaysContext();
                    return componentManager;
                }
                return null;
            }
            case 4: {
                if (super.getContext() != null || disableGetContext) {
                    setUpMultipleMonthContext();
                    return componentManager;
                }
                return null;
            }
            case 5: {
                if (super.getContext() != null || disableGetContext) {
                    setUpDayMonthEndEtcContext();
                    return componentManager;
                }
                return null;
            }
            case 6: {
                if (super.getContext() != null || disableGetContext) {
                    setUpRepeatByDateContext();
                    return componentManager;
                }
                return null;
            }
            case 7: {
                if (super.getContext() != null || disableGetContext) {
                    setUpRepeatDayOfWeekContext();
                    return componentManager;
                }
                return null;
            }
            case 8: {
                if (super.getContext() != null || disableGetContext) {
                    setUpRepeatEndsContext();
                    return componentManager;
                }
                return null;
            }
            case 9: {
                // Id 9 creates or reuses componentManager through setUpRepeatContext before
                // returning it.
                if (super.getContext() != null || disableGetContext) {
                    setUpRepeatContext();
                    return componentManager;
                }
                return null;
            }
            case 10: {
                if (super.getContext() != null || disableGetContext) {
                    setUpRepeatRepeatContext();
                    return componentManager;
                }
                return null;
            }
            case 11: {
                if (super.getContext() != null || disableGetContext) {
                    setUpCalendarContext();
                    return componentManager;
                }
                return null;
            }
            case 12: {
                if (super.getContext() != null || disableGetContext) {
                    setUpHorizontalCalendarContext();
                    return componentManager;
                }
                return null;
            }
            case 13: {
                if (super.getContext() != null || disableGetContext) {
                    setUpMonthEventsContext();
                    return componentManager;
                }
                return null;
            }
            case 14: {
                if (super.getContext() != null || disableGetContext) {
                    setUpDayDetailContext();
                    return componentManager;
                }
                return null;
            }
            case 15: {
                if (super.getContext() != null || disableGetContext) {
                    setUpSearchContext();
                    return componentManager;
                }
                return null;
            }
            case 16: {
                if (super.getContext() != null || disableGetContext) {
                    // Id 16 returns the same componentManager that onAttach built, via
                    // setUpSettingContext.
                    setUpSettingContext();
                    return componentManager;
                }
                return null;
            }
            case 17: {
                if (super.getContext() != null || disableGetContext) {
                    setUpWebViewContext();
                    return componentManager;
                }
                return null;
            }
            case 18: {
                if (super.getContext() != null || disableGetContext) {
                    setUpBackupContext();
                    return componentManager;
                }
                return null;
            }
            case 19: {
                if (super.getContext() != null || disableGetContext) {
                    setUpBackupRestoreContext();
                    return componentManager;
                }
                return null;
            }
            case 20: {
                if (super.getContext() != null || disableGetContext) {
                    setUpDesignContext();
                    return componentManager;
                }
                return null;
            }
            case 21: {
                if (super.getContext() != null || disableGetContext) {
                    setUpThemeSettingContext();
                    return componentManager;
                }
                return null;
            }
            case 22: {
                if (super.getContext() != null || disableGetContext) {
                    setUpWallPaperContext();
                    return componentManager;
                }
                return null;
            }
            case 23: {
                if (super.getContext() != null || disableGetContext) {
                    setUpDayOffContext();
                    return componentManager;
                }
                return null;
            }
            case 24: {
                if (super.getContext() != null || disableGetContext) {
                    // Id 24 checks the same condition; the BillingUtils injected for this id is
                    // built from AppComponent, not from this context.
                    setUpGeneralSettingContext();
                    return componentManager;
                }
                return null;
            }
            case 25: {
                if (super.getContext() != null || disableGetContext) {
                    setUpTimeIntervalContext();
                    return componentManager;
                }
                return null;
            }
            case 26: {
                if (super.getContext() != null || disableGetContext) {
                    setUpAnalyticContext();
                    return componentManager;
                }
                return null;
            }
            case 27: {
                if (super.getContext() != null || disableGetContext) {
                    setUpAppInforContext();
                    return componentManager;
                }
                return null;
            }
            case 28: {
                if (super.getContext() != null || disableGetContext) {
                    setUpDeleteEventByColorContext();
                    return componentManager;
                }
                return null;
            }
            default: {
                // The default branch covers id 29 and any other id, using
                // setUpDeleteEventByPeriodContext.
                if (super.getContext() != null || disableGetContext) {
                    setUpDeleteEventByPeriodContext();
                    return componentManager;
                }
                return null;
            }
        }
    }

    /**
     * Every id takes the same path: get the inflater from ThemedBaseFragment, then clone it with a
     * new hp.j_2 built from that inflater and this fragment. Views this fragment inflates
     * therefore receive that object as their context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (fragmentId) {
            case 0: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                // cloneInContext returns a copy and leaves the superclass inflater untouched. A
                // new hp.j_2 is made on each call; the componentManager field is not reused here.
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 1: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 2: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 3: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 4: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 5: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 6: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 7: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 8: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 9: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                // Id 9 clones the inflater exactly as id 0 does.
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 10: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 11: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 12: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 13: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 14: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 15: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 16: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 17: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 18: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 19: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 20: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 21: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 22: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 23: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 24: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 25: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 26: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 27: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 28: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            default: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                // Id 29 and any unlisted id receive the same cloned inflater.
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
        }
    }

    /**
     * Every branch passes this fragment and the superclass's default factory to e9.a_2.E and
     * returns the result, so fragmentId has no effect on which factory is returned.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (fragmentId) {
            case 0: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 1: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 2: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 3: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 4: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 5: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 6: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 7: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 8: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 9: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 10: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 11: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 12: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 13: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 14: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 15: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 16: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 17: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 18: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 19: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 20: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 21: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 22: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 23: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 24: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 25: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 26: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 27: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 28: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            default: return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Runs the same three steps for every id: the superclass attach, then the setUp method that
     * builds componentManager from super.getContext(), then injectFragment. Injection therefore
     * always happens after componentManager exists.
     */
    @Override
    public final void onAttach(Context context) {
        switch (fragmentId) {
            case 0: {
                // Fragment requires overrides of onAttach to reach the base implementation, so
                // super runs first.
                super.onAttach(context);
                // A no-op if an earlier getContext call already created componentManager.
                setUpInputEventContext();
                // Called on every attach, but it does work only the first time, because injected
                // is already true afterwards.
                injectFragment();
                break;
            }
            case 1: {
                super.onAttach(context);
                setUpThemeColorContext();
                injectFragment();
                break;
            }
            case 2: {
                super.onAttach(context);
                setUpDayThemeColorContext();
                injectFragment();
                break;
            }
            case 3: {
                super.onAttach(context);
                setUpMultipleDaysContext();
                injectFragment();
                break;
            }
            case 4: {
                super.onAttach(context);
                setUpMultipleMonthContext();
                injectFragment();
                break;
            }
            case 5: {
                super.onAttach(context);
                setUpDayMonthEndEtcContext();
                // Id 5's injection fills the prefix and suffix adapters after its context is set
                // up.
                injectFragment();
                break;
            }
            case 6: {
                super.onAttach(context);
                setUpRepeatByDateContext();
                injectFragment();
                break;
            }
            case 7: {
                super.onAttach(context);
                setUpRepeatDayOfWeekContext();
                injectFragment();
                break;
            }
            case 8: {
                super.onAttach(context);
                setUpRepeatEndsContext();
                injectFragment();
                break;
            }
            case 9: {
                super.onAttach(context);
                setUpRepeatContext();
                injectFragment();
                break;
            }
            case 10: {
                super.onAttach(context);
                setUpRepeatRepeatContext();
                injectFragment();
                break;
            }
            case 11: {
                super.onAttach(context);
                setUpCalendarContext();
                // Id 11 injects only the common fields after building its context.
                injectFragment();
                break;
            }
            case 12: {
                super.onAttach(context);
                setUpHorizontalCalendarContext();
                injectFragment();
                break;
            }
            case 13: {
                super.onAttach(context);
                setUpMonthEventsContext();
                injectFragment();
                break;
            }
            case 14: {
                super.onAttach(context);
                setUpDayDetailContext();
                injectFragment();
                break;
            }
            case 15: {
                super.onAttach(context);
                setUpSearchContext();
                injectFragment();
                break;
            }
            case 16: {
                super.onAttach(context);
                setUpSettingContext();
                injectFragment();
                break;
            }
            case 17: {
                super.onAttach(context);
                setUpWebViewContext();
                injectFragment();
                break;
            }
            case 18: {
                super.onAttach(context);
                setUpBackupContext();
                injectFragment();
                break;
            }
            case 19: {
                super.onAttach(context);
                setUpBackupRestoreContext();
                injectFragment();
                break;
            }
            case 20: {
                super.onAttach(context);
                setUpDesignContext();
                injectFragment();
                break;
            }
            case 21: {
                super.onAttach(context);
                setUpThemeSettingContext();
                injectFragment();
                break;
            }
            case 22: {
                super.onAttach(context);
                setUpWallPaperContext();
                injectFragment();
                break;
            }
            case 23: {
                super.onAttach(context);
                setUpDayOffContext();
                injectFragment();
                break;
            }
            case 24: {
                super.onAttach(context);
                setUpGeneralSettingContext();
                // Id 24 builds BillingUtils during this injectFragment call on the first attach.
                injectFragment();
                break;
            }
            case 25: {
                super.onAttach(context);
                setUpTimeIntervalContext();
                injectFragment();
                break;
            }
            case 26: {
                super.onAttach(context);
                setUpAnalyticContext();
                injectFragment();
                break;
            }
            case 27: {
                super.onAttach(context);
                setUpAppInforContext();
                injectFragment();
                break;
            }
            case 28: {
                super.onAttach(context);
                setUpDeleteEventByColorContext();
                injectFragment();
                break;
            }
            default: {
                super.onAttach(context);
                setUpDeleteEventByPeriodContext();
                // The default branch injects as DeleteEventByPeriod, which a subclass with an
                // unlisted id must be.
                injectFragment();
                break;
            }
        }
    }

    /**
     * Activity overload. In addition to the same setUp-then-inject order, it first passes a
     * condition and a message to aq.i_2.m. The condition holds when no componentManager exists
     * yet, or when hp.f_2.d applied to the existing one returns this same activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        switch (fragmentId) {
            case 0: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                // Uses reference comparison with ==, so a different activity instance does not
                // satisfy it. On a first attach componentManager is null, and the condition is
                // true whatever the activity.
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // An existing componentManager from an earlier attach is kept, because the setUp
                // method builds one only while the field is null.
                setUpInputEventContext();
                // Skipped internally if the Context overload already injected this instance.
                injectFragment();
                break;
            }
            case 1: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpThemeColorContext();
                injectFragment();
                break;
            }
            case 2: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpDayThemeColorContext();
                injectFragment();
                break;
            }
            case 3: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpMultipleDaysContext();
                injectFragment();
                break;
            }
            case 4: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpMultipleMonthContext();
                injectFragment();
                break;
            }
            case 5: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpDayMonthEndEtcContext();
                injectFragment();
                break;
            }
            case 6: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpRepeatByDateContext();
                injectFragment();
                break;
            }
            case 7: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpRepeatDayOfWeekContext();
                injectFragment();
                break;
            }
            case 8: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpRepeatEndsContext();
                injectFragment();
                break;
            }
            case 9: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // Id 9 performs the same check before its setUp and injection.
                setUpRepeatContext();
                injectFragment();
                break;
            }
            case 10: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpRepeatRepeatContext();
                injectFragment();
                break;
            }
            case 11: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpCalendarContext();
                injectFragment();
                break;
            }
            case 12: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpHorizontalCalendarContext();
                injectFragment();
                break;
            }
            case 13: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpMonthEventsContext();
                injectFragment();
                break;
            }
            case 14: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpDayDetailContext();
                injectFragment();
                break;
            }
            case 15: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpSearchContext();
                injectFragment();
                break;
            }
            case 16: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpSettingContext();
                injectFragment();
                break;
            }
            case 17: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpWebViewContext();
                injectFragment();
                break;
            }
            case 18: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpBackupContext();
                injectFragment();
                break;
            }
            case 19: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpBackupRestoreContext();
                injectFragment();
                break;
            }
            case 20: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpDesignContext();
                injectFragment();
                break;
            }
            case 21: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpThemeSettingContext();
                injectFragment();
                break;
            }
            case 22: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpWallPaperContext();
                injectFragment();
                break;
            }
            case 23: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpDayOffContext();
                injectFragment();
                break;
            }
            case 24: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // Id 24 performs the same check, then its setUp and the BillingUtils injection.
                setUpGeneralSettingContext();
                injectFragment();
                break;
            }
            case 25: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpTimeIntervalContext();
                injectFragment();
                break;
            }
            case 26: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpAnalyticContext();
                injectFragment();
                break;
            }
            case 27: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpAppInforContext();
                injectFragment();
                break;
            }
            case 28: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                setUpDeleteEventByColorContext();
                injectFragment();
                break;
            }
            default: {
                super.onAttach(activity);
                hp.j_2 attachedContext = componentManager;
                aq.i_2.m(attachedContext == null || hp.f_2.d(attachedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // The default branch checks the same condition before injecting as
                // DeleteEventByPeriod.
                setUpDeleteEventByPeriodContext();
                injectFragment();
                break;
            }
        }
    }

    // Lazily creates the component holder (double-checked under componentLock).
    private final Object multipleDaysComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * c() calls this for id 4. It works on the same componentHolder as the helper above, so only
     * the first creation on an instance takes effect.
     */
    private final Object multipleMonthComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 5; id 5's injection then reads buildDefaultConfig from the returned module.
     */
    private final Object dayMonthEndEtcComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 6, the by-date repeat screen's id.
     */
    private final Object repeatByDateComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 7.
     */
    private final Object repeatDayOfWeekComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 8.
     */
    private final Object repeatEndsComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 9.
     */
    private final Object repeatComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 10.
     */
    private final Object repeatRepeatComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 11.
     */
    private final Object calendarComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 12.
     */
    private final Object horizontalCalendarComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 13; the object returned must be a Logger2 for that id's cast to succeed.
     */
    private final Object monthEventsComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 14; the object returned must be a ViewFinder for that id's cast.
     */
    private final Object dayDetailComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 15.
     */
    private final Object searchComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 16.
     */
    private final Object settingComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 17; the object returned must be a BackupViewModel there.
     */
    private final Object webViewComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 18.
     */
    private final Object backupComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 19; the object returned must be a SettingsMarker there.
     */
    private final Object backupRestoreComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 20; the object returned must be a ColorPickerAdapter there.
     */
    private final Object designComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 21.
     */
    private final Object themeSettingComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 22.
     */
    private final Object wallPaperComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 23.
     */
    private final Object dayOffComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 24; the object returned must also expose flagsModule through
     * ConfigBuilderModule.
     */
    private final Object generalSettingComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 25.
     */
    private final Object timeIntervalComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 26.
     */
    private final Object analyticComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 27.
     */
    private final Object appInforComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    /**
     * Used for id 28, the last id with its own helper; higher ids go to c()'s default branch.
     */
    private final Object deleteEventByColorComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    // Wraps the host context once and records whether the getContext() fix is disabled.
    public void setUpInputEventContext() {
        // Only the first call on an instance does anything; later calls, including those from
        // getContext, return at once.
        if (componentManager == null) {
            // Reads super.getContext() to bypass this class's override. That override calls this
            // method, so calling it here would recurse without end while componentManager is still
            // null.
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            // Stores the boolean that yo.a_2.A gives for the host context, fixed once per instance
            // together with componentManager.
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 1's variant, with the same body as the id 0 method above and writing the same two fields.
     */
    public void setUpThemeColorContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 2's variant of the one-time context setup.
     */
    public void setUpDayThemeColorContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 3's variant.
     */
    public void setUpMultipleDaysContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 4's variant.
     */
    public void setUpMultipleMonthContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 5's variant.
     */
    public void setUpDayMonthEndEtcContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 6's variant.
     */
    public void setUpRepeatByDateContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 7's variant.
     */
    public void setUpRepeatDayOfWeekContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 8's variant.
     */
    public void setUpRepeatEndsContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 9's variant.
     */
    public void setUpRepeatContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 10's variant.
     */
    public void setUpRepeatRepeatContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 11's variant.
     */
    public void setUpCalendarContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 12's variant.
     */
    public void setUpHorizontalCalendarContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 13's variant.
     */
    public void setUpMonthEventsContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 14's variant.
     */
    public void setUpDayDetailContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 15's variant.
     */
    public void setUpSearchContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 16's variant.
     */
    public void setUpSettingContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 17's variant.
     */
    public void setUpWebViewContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 18's variant.
     */
    public void setUpBackupContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 19's variant.
     */
    public void setUpBackupRestoreContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 20's variant.
     */
    public void setUpDesignContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 21's variant.
     */
    public void setUpThemeSettingContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 22's variant.
     */
    public void setUpWallPaperContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 23's variant.
     */
    public void setUpDayOffContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 24's variant.
     */
    public void setUpGeneralSettingContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 25's variant.
     */
    public void setUpTimeIntervalContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 26's variant.
     */
    public void setUpAnalyticContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 27's variant.
     */
    public void setUpAppInforContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Id 28's variant.
     */
    public void setUpDeleteEventByColorContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Used by the default branches, so it serves id 29 and any id outside 0 to 28.
     */
    public void setUpDeleteEventByPeriodContext() {
        // As in every variant, the null check makes repeated calls from getContext and both
        // onAttach overloads harmless.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            disableGetContext = yo.a_2.A(super.getContext());
        }
    }

}
