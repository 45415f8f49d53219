/*
 * Holds the settings screen's views for typed access. The constructor stores each argument in one
 * field, or in two fields that then hold the same view, and fills the last five row fields by id
 * lookups under root. getRoot hands back the LinearLayout passed in, and bind only returns what
 * the binder's function builds from the given view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.views.widgets.ItemSetting;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;

/**
 * Binding of fragment_setting. The constructor takes the views in the order
 * app.calendar.sync.SettingBinder passes them (databinding.FragmentSettingBinding names this class);
 * SettingFragment reads the same views under its own names, kept as second fields. The rows the
 * binder does not list (my apps, privacy, terms, share, store) are looked up from the root.
 */
public final class SettingBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Both fields of each pair are final and set from one argument, so they always refer to the
     * same ItemSetting; either name can be used.
     */
    public final ItemSetting isAppInfor, itInfo;
    public final ItemSetting isBackup, itBackUp;
    public final ItemSetting isDesign, itTheme;
    public final ItemSetting isGeneralSetting, itCalendarGeneral;
    public final ItemSetting isHelpFaq, itFAQ;
    /**
     * Unlike the pairs above, isMemo and isMoneyNote are two separate rows, each set from its own
     * argument.
     */
    public final ItemSetting isMemo, isMoneyNote;
    public final ItemSetting isPremium, itSP03ChangePlan;
    /**
     * Three separate rows, each with a single name and its own constructor argument.
     */
    public final ItemSetting isQrCode, isScalendar, isSimpleTodo;
    public final LinearLayout llContent, llRoot;
    public final LinearLayout llSeriesApp, listBannerTitle;
    public final LinearLayout llSetting, rlFullAd;
    public final ToolbarCustom tbSetting, toolbar;
    public final TextView tvSeriesApp, txtOtherApps;
    public final TextView tvVersionApp, txtAppVersion;
    /**
     * These are not constructor arguments. They are found by id under root while the constructor
     * runs, so each is null when root's hierarchy has no view with that id.
     */
    public final ItemSetting itListMyApps, itPrivacy, itTermsOfService, itShareApp, itPlayStore;

    public SettingBinding(LinearLayout root, ItemSetting isAppInfor, ItemSetting isBackup, ItemSetting isDesign,
            ItemSetting isGeneralSetting, ItemSetting isHelpFaq, ItemSetting isMemo, ItemSetting isMoneyNote,
            ItemSetting isPremium, ItemSetting isQrCode, ItemSetting isScalendar, ItemSetting isSimpleTodo,
            LinearLayout llContent, LinearLayout llSeriesApp, LinearLayout llSetting, ToolbarCustom tbSetting,
            TextView tvSeriesApp, TextView tvVersionApp) {
        this.root = root;
        // A chained assignment: itInfo takes the argument first and isAppInfor the same value, the
        // pattern every paired line below follows.
        this.isAppInfor = this.itInfo = isAppInfor;
        this.isBackup = this.itBackUp = isBackup;
        this.isDesign = this.itTheme = isDesign;
        this.isGeneralSetting = this.itCalendarGeneral = isGeneralSetting;
        this.isHelpFaq = this.itFAQ = isHelpFaq;
        this.isMemo = isMemo;
        this.isMoneyNote = isMoneyNote;
        this.isPremium = this.itSP03ChangePlan = isPremium;
        this.isQrCode = isQrCode;
        this.isScalendar = isScalendar;
        this.isSimpleTodo = isSimpleTodo;
        this.llContent = this.llRoot = llContent;
        this.llSeriesApp = this.listBannerTitle = llSeriesApp;
        this.llSetting = this.rlFullAd = llSetting;
        this.tbSetting = this.toolbar = tbSetting;
        this.tvSeriesApp = this.txtOtherApps = tvSeriesApp;
        this.tvVersionApp = this.txtAppVersion = tvVersionApp;
        // Runs after root is stored and searches root and all its descendants; a row outside the
        // inflated hierarchy leaves its field null.
        this.itListMyApps = root.findViewById(R.id.is_list_my_apps);
        this.itPrivacy = root.findViewById(R.id.is_privacy);
        this.itTermsOfService = root.findViewById(R.id.is_terms_of_service);
        this.itShareApp = root.findViewById(R.id.is_share_app);
        this.itPlayStore = root.findViewById(R.id.is_play_store);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** app.calendar.sync.SettingBinder looks the views up. */
    public static SettingBinding bind(View view) {
        // Fetches the function from the binder's companion on each call and applies it to view;
        // nothing is cached here.
        return app.calendar.sync.SettingBinder.Companion.getBINDER().invoke(view);
    }
}
