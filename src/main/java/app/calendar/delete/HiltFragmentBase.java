/*
 * Shared base for several fragments, where the integer variant chosen by each subclass picks the
 * layout, the concrete fragment type and the injector type used to fill its fields. On attach, the
 * fragment builds an hp.j_2 Context once from the base context, then runs injectFields once.
 * injectFields gets its component through c(), which creates an hp.f_2 holder lazily under a lock,
 * and assigns stores, repositories and adapters onto the concrete subclass. getContext and
 * onGetLayoutInflater hand out hp.j_2 contexts in place of the plain ones. The variant must match
 * the real subclass, or the casts in injectFields fail.
 */
package app.calendar.delete;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.calendar.base.ThemedBaseFragment;

import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventFragment;
import com.fenbevik.my.calendar.views.setting.general.language.LanguageFragment;
import com.fenbevik.my.calendar.views.setting.general.notification.NotificationFragment;
import com.fenbevik.my.calendar.views.setting.general.passcode.PasscodeFragment;
import com.fenbevik.my.calendar.views.setting.general.textsize.ChooseTextSizeFragment;

import app.di.AppComponent;
import app.di.ConfigBuilderModule;

import app.analytics.FontSizeOption;

import java.util.ArrayList;

import language.LanguageFragmentInjector;

import notification.NotificationFragmentInjector;

import passcode.PasscodeFragmentInjector;

import calendar.settings.SettingsStore;

import torrilin.TorriLinAdapter;
import torrilin.TorriLinFragment;
import torrilin.TorriLinFragmentInjector;

import app.subscription.SubscriptionMarker;
import app.subscription.SubscriptionPlanFragment;

/**
 * Implements jp.b_2 through c(). Subclasses pass their variant to the constructor, and every
 * overridden hook switches on it.
 */
public abstract class HiltFragmentBase extends ThemedBaseFragment implements jp.b_2 {
    /**
     * Created at most once, in c(), by double-checked locking. It is volatile so that a thread
     * skipping the lock sees a fully built hp.f_2.
     */
    public volatile hp.f_2 componentManagerHolder;
    /**
     * The Context returned by getContext. It is built once by an initComponentManager method and
     * then left in place.
     */
    public hp.j_2 componentManager;
    /**
     * Monitor for creating componentManagerHolder. It is final so that every thread locks the same
     * object.
     */
    public final Object componentLock;
    /**
     * Set at the start of injectFields, so a repeated onAttach never injects a second time.
     */
    public boolean injected;
    /**
     * Fixed at construction. In injectFields, every value other than 0 to 6 takes the default
     * branch. In layoutResIdForVariant, every value other than 1 to 7 gets the delete-event
     * layout.
     */
    public final int fragmentVariant;
    /**
     * Records yo.a_2.A for the base context when componentManager is built. While it is true,
     * getContext keeps returning that manager even when the base context is null.
     */
    public boolean usesParentContext;

    /**
     * Static, so that the constructor can compute the layout id inside its super(...) call, before
     * any instance field exists.
     */
    private static int layoutResIdForVariant(int variant) {
        switch (variant) {
            case 1: return R.layout.fragment_language;  // LanguageFragment
            case 2: return R.layout.fragment_recycler_view_common;  // NotificationFragment
            case 3: return R.layout.fragment_passcode;  // PasscodeFragment
            case 4: return R.layout.fragment_list_regional_holiday;  // TorriLinFragment
            case 5: return R.layout.fragment_reminder_setting;  // ReminderSettingFragment
            case 6: return R.layout.fragment_choose_text_size;  // ChooseTextSizeFragment
            case 7: return R.layout.fragment_subscription_plan;  // SubscriptionPlanFragment
            case 0: default: return R.layout.fragment_delete_event;  // DeleteEventFragment
        }
    }

    public HiltFragmentBase(int fragmentVariant) {
        // The layout id is settled here from the variant. Because fragmentVariant is final, it
        // cannot later drift away from the layout.
        super(layoutResIdForVariant(fragmentVariant));
        this.fragmentVariant = fragmentVariant;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Every branch does the same lazy creation of componentManagerHolder under componentLock and
     * returns that holder's c(). The variant only chooses which identical copy runs.
     */
    @Override
    public final Object c() {
        switch (fragmentVariant) {
            case 0: case 1: case 2: default:
                // The outer null check skips locking once the holder exists. The inner check,
                // under the lock, stops two threads that both saw null from each building a
                // holder.
                if (componentManagerHolder == null) {
                    synchronized (componentLock) {
                        if (componentManagerHolder == null) {
                            componentManagerHolder = new hp.f_2(this);
                        }
                    }
                }
                return componentManagerHolder.c();
            case 3: /* PasscodeFragment */
                return lazyComponentVariant3();
            case 4: /* TorriLinFragment */
                return lazyComponentVariant4();
            case 5: /* ReminderSettingFragment */
                return lazyComponentVariant5();
            case 6: /* ChooseTextSizeFragment */
                return lazyComponentVariant6();
        }
    }

    /**
     * Same double-checked creation as the shared branch of c(). The helpers for variants 4, 5 and
     * 6 below repeat it unchanged.
     */
    private Object lazyComponentVariant3() {
        if (componentManagerHolder == null) {
            synchronized (componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = new hp.f_2(this);
                }
            }
        }
        return componentManagerHolder.c();
    }

    private Object lazyComponentVariant4() {
        if (componentManagerHolder == null) {
            synchronized (componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = new hp.f_2(this);
                }
            }
        }
        return componentManagerHolder.c();
    }

    private Object lazyComponentVariant5() {
        if (componentManagerHolder == null) {
            synchronized (componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = new hp.f_2(this);
                }
            }
        }
        return componentManagerHolder.c();
    }

    private Object lazyComponentVariant6() {
        if (componentManagerHolder == null) {
            synchronized (componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = new hp.f_2(this);
                }
            }
        }
        return componentManagerHolder.c();
    }

    /**
     * Builds componentManager from the base context on the first call only, so later calls keep
     * the first instance even if the base context changes. It calls super.getContext() because
     * this class's own getContext returns componentManager and, for a null manager, would call
     * back into this method.
     */
    public void initComponentManagerVariant0() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            usesParentContext = yo.a_2.A(super.getContext());
        }
    }

    /**
     * Identical to variant 0. Each variant's lifecycle branches call their own copy, and variant 7
     * also serves every value outside 0 to 6.
     */
    public void initComponentManagerVariant1() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            usesParentContext = yo.a_2.A(super.getContext());
        }
    }

    public void initComponentManagerVariant2() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            usesParentContext = yo.a_2.A(super.getContext());
        }
    }

    public void initComponentManagerVariant3() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            usesParentContext = yo.a_2.A(super.getContext());
        }
    }

    public void initComponentManagerVariant4() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            usesParentContext = yo.a_2.A(super.getContext());
        }
    }

    public void initComponentManagerVariant5() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            usesParentContext = yo.a_2.A(super.getContext());
        }
    }

    public void initComponentManagerVariant6() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            usesParentContext = yo.a_2.A(super.getContext());
        }
    }

    public void initComponentManagerVariant7() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.j_2(context, this);
            usesParentContext = yo.a_2.A(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        switch (fragmentVariant) {
            case 1:
                if (super.getContext() == null && !usesParentContext) return null;
                initComponentManagerVariant1();
                return componentManager;
            case 2:
                if (super.getContext() == null && !usesParentContext) return null;
                initComponentManagerVariant2();
                return componentManager;
            case 3:
                if (super.getContext() == null && !usesParentContext) return null;
                initComponentManagerVariant3();
                return componentManager;
            case 4:
                if (super.getContext() == null && !usesParentContext) return null;
                initComponentManagerVariant4();
                return componentManager;
            case 5:
                if (super.getContext() == null && !usesParentContext) return null;
                initComponentManagerVariant5();
                return componentManager;
            case 6:
                if (super.getContext() == null && !usesParentContext) return null;
                initComponentManagerVariant6();
                return componentManager;
            case 0:
                if (super.getContext() == null && !usesParentContext) return null;
                initComponentManagerVariant0();
                return componentManager;
            default:
                if (super.getContext() == null && !usesParentContext) return null;
                initComponentManagerVariant7();
                return componentManager;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        switch (fragmentVariant) {
            case 1:
                super.onAttach(activity);
                hp.j_2 cm1 = this.componentManager;
                // True on a first attach, when no manager exists yet, or when the same activity
                // object comes back. A different activity instance makes it false.
                boolean same1 = cm1 == null || hp.f_2.d(cm1) == activity;
                aq.i_2.m(same1, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
                initComponentManagerVariant1();
                injectFields();
                return;
            case 2:
                super.onAttach(activity);
                hp.j_2 cm2 = this.componentManager;
                boolean same2 = cm2 == null || hp.f_2.d(cm2) == activity;
                aq.i_2.m(same2, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
                initComponentManagerVariant2();
                injectFields();
                return;
            case 3:
                super.onAttach(activity);
                hp.j_2 cm3 = this.componentManager;
                boolean same3 = cm3 == null || hp.f_2.d(cm3) == activity;
                aq.i_2.m(same3, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
                initComponentManagerVariant3();
                injectFields();
                return;
            case 4:
                super.onAttach(activity);
                hp.j_2 cm4 = this.componentManager;
                boolean same4 = cm4 == null || hp.f_2.d(cm4) == activity;
                aq.i_2.m(same4, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
                initComponentManagerVariant4();
                injectFields();
                return;
            case 5:
                super.onAttach(activity);
                hp.j_2 cm5 = this.componentManager;
                boolean same5 = cm5 == null || hp.f_2.d(cm5) == activity;
                aq.i_2.m(same5, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
                initComponentManagerVariant5();
                injectFields();
                return;
            case 6:
                super.onAttach(activity);
                hp.j_2 cm6 = this.componentManager;
                boolean same6 = cm6 == null || hp.f_2.d(cm6) == activity;
                aq.i_2.m(same6, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
                initComponentManagerVariant6();
                injectFields();
                return;
            case 0:
                super.onAttach(activity);
                hp.j_2 cm0 = this.componentManager;
                boolean same0 = cm0 == null || hp.f_2.d(cm0) == activity;
                aq.i_2.m(same0, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
                initComponentManagerVariant0();
                injectFields();
                return;
            default:
                super.onAttach(activity);
                hp.j_2 cm7 = this.componentManager;
                boolean same7 = cm7 == null || hp.f_2.d(cm7) == activity;
                aq.i_2.m(same7, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
                initComponentManagerVariant7();
                injectFields();
                return;
        }
    }

    @Override
    public final void onAttach(Context context) {
        switch (fragmentVariant) {
            case 1:
                super.onAttach(context);
                initComponentManagerVariant1();
                injectFields();
                return;
            case 2:
                super.onAttach(context);
                initComponentManagerVariant2();
                injectFields();
                return;
            case 3:
                super.onAttach(context);
                initComponentManagerVariant3();
                injectFields();
                return;
            case 4:
                super.onAttach(context);
                initComponentManagerVariant4();
                injectFields();
                return;
            case 5:
                super.onAttach(context);
                initComponentManagerVariant5();
                injectFields();
                return;
            case 6:
                super.onAttach(context);
                initComponentManagerVariant6();
                injectFields();
                return;
            case 0:
                super.onAttach(context);
                initComponentManagerVariant0();
                injectFields();
                return;
            default:
                super.onAttach(context);
                initComponentManagerVariant7();
                injectFields();
                return;
        }
    }

    /**
     * Runs at most once per instance. injected is set before any lookup, so a second onAttach
     * returns at once, and an exception thrown later in a branch still leaves it true. The object
     * from c() must be both the variant's injector type and a ConfigBuilderModule, and this must
     * be the matching concrete fragment; otherwise the casts throw ClassCastException.
     */
    public final void injectFields() {
        switch (fragmentVariant) {
            case 1: {
                if (injected) return;
                injected = true;
                LanguageFragmentInjector binder = (LanguageFragmentInjector) c();
                LanguageFragment fragment = (LanguageFragment) this;
                // The injector is read as a ConfigBuilderModule. Its component field supplies the
                // stores, and its buildDefaultConfig supplies the adapter.
                ConfigBuilderModule configBuilderModule = (ConfigBuilderModule) binder;
                AppComponent appComponent = configBuilderModule.component;
                fragment.firebaseAnalytics = appComponent.createPreferencesRepository();
                fragment.preferenceStore = appComponent.createPrefsStore();
                // preferenceStore and settings each receive the result of a separate
                // createPrefsStore call.
                fragment.settings = appComponent.createPrefsStore();
                fragment.languageAdapter = configBuilderModule.buildDefaultConfig();
                return;
            }
            case 2: {
                if (injected) return;
                injected = true;
                NotificationFragmentInjector binder = (NotificationFragmentInjector) c();
                NotificationFragment fragment = (NotificationFragment) this;
                ConfigBuilderModule configBuilderModule = (ConfigBuilderModule) binder;
                AppComponent appComponent = configBuilderModule.component;
                fragment.firebaseAnalytics = appComponent.createPreferencesRepository();
                fragment.preferenceStore = appComponent.createPrefsStore();
                // The notification screen fills its chooseTickAdapter from buildDefaultConfig, as
                // the language screen does for its adapter.
                fragment.chooseTickAdapter = configBuilderModule.buildDefaultConfig();
                return;
            }
            case 3: {
                if (injected) return;
                injected = true;
                PasscodeFragmentInjector component = (PasscodeFragmentInjector) c();
                PasscodeFragment fragment = (PasscodeFragment) this;
                AppComponent appComponent = ((ConfigBuilderModule) component).component;
                fragment.firebaseAnalytics = appComponent.createPreferencesRepository();
                fragment.preferenceStore = appComponent.createPrefsStore();
                return;
            }
            case 4: {
                if (injected) return;
                injected = true;
                TorriLinFragmentInjector component = (TorriLinFragmentInjector) c();
                TorriLinFragment fragment = (TorriLinFragment) this;
                AppComponent appComponent = ((ConfigBuilderModule) component).component;
                fragment.firebaseAnalytics = appComponent.createPreferencesRepository();
                fragment.preferenceStore = appComponent.createPrefsStore();
                appComponent.createPrefsStore();
                // This adapter is built here rather than taken from the component, and it starts
                // from an empty list.
                TorriLinAdapter adapter = new TorriLinAdapter();
                adapter.submitList(new ArrayList(), false);
                fragment.torriLinAdapter = adapter;
                return;
            }
            case 5: {
                if (injected) return;
                injected = true;
                reminder.ReminderSettingFragmentInjector component = (reminder.ReminderSettingFragmentInjector) c();
                app.reminder.ReminderSettingFragment fragment = (app.reminder.ReminderSettingFragment) this;
                AppComponent appComponent = ((ConfigBuilderModule) component).component;
                fragment.firebaseAnalytics = appComponent.createPreferencesRepository();
                fragment.preferenceStore = appComponent.createPrefsStore();
                fragment.settings = appComponent.createPrefsStore();
                return;
            }
            case 6: {
                if (injected) return;
                injected = true;
                textsize.ChooseTextSizeComponent component = (textsize.ChooseTextSizeComponent) c();
                ChooseTextSizeFragment fragment = (ChooseTextSizeFragment) this;
                AppComponent appComponent = ((ConfigBuilderModule) component).component;
                fragment.firebaseAnalytics = appComponent.createPreferencesRepository();
                fragment.preferenceStore = appComponent.createPrefsStore();
                SettingsStore settingsStore = appComponent.createPrefsStore();
                // The saved choices are read directly from the store's SharedPreferences, with
                // defaults supplied in each getInt call.
                SharedPreferences sharedPref = settingsStore.getPrefs();
                settings.ui.ChooseTextSizeAdapter adapter = new settings.ui.ChooseTextSizeAdapter();
                adapter.setItems(new ArrayList());
                FontSizeOption option = FontSizeOption.XSmall;
                // Each row position adds a fixed offset to a saved value: font size plus 1, font
                // style plus 7, text color plus 10. With nothing saved, the first row is 1+1 = 2
                // and the last is 0+10 = 10; a saved font size of 3 gives first row 4.
                adapter.setFirstRowPosition(sharedPref.getInt("KEY_SETTING_FONT_SIZE", 1) + 1);
                adapter.setSecondRowPosition(settingsStore.getFontStyle() + 7);
                adapter.setLastRowPosition(sharedPref.getInt("KEY_SETTING_TEXT_COLOR", 0) + 10);
                fragment.chooseTextSizeAdapter = adapter;
                return;
            }
            // Covers variant 7 and every value outside 0 to 6. Its place before case 0 makes no
            // difference, because Java matches case 0 by its label.
            default: {
                if (injected) return;
                injected = true;
                SubscriptionMarker component = (SubscriptionMarker) c();
                SubscriptionPlanFragment fragment = (SubscriptionPlanFragment) this;
                AppComponent appComponent = ((ConfigBuilderModule) component).component;
                fragment.firebaseAnalytics = appComponent.createPreferencesRepository();
                fragment.preferenceStore = appComponent.createPrefsStore();
                return;
            }
            case 0: {
                if (injected) return;
                injected = true;
                // For the delete-event screen, the object from c() is cast to CalendarViewModel
                // before its ConfigBuilderModule component is read.
                CalendarViewModel calendarViewModel = (CalendarViewModel) c();
                DeleteEventFragment fragment = (DeleteEventFragment) this;
                AppComponent appComponent = ((ConfigBuilderModule) calendarViewModel).component;
                fragment.firebaseAnalytics = appComponent.createPreferencesRepository();
                fragment.preferenceStore = appComponent.createPrefsStore();
                return;
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (fragmentVariant) {
            case 1:
                return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            case 7:
                return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
            default:
                return e9.a_2.E(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        switch (fragmentVariant) {
            case 1: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 2: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 3: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 4: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 5: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 6: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            case 7: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
            default: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new hp.j_2(inflater, this));
            }
        }
    }
}
