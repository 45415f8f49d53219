/*
 * Holds the views of the theme-setting screen, each stored under two field names that point to the
 * same object. bind does no lookups itself. It delegates to the function held by the binder's
 * companion, which builds the instance. root and rootView are separate parameters, and
 * settingBackground follows rootView, not root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_theme_setting, built by app.theme.settings.ThemeSettingBinder (argument
 * order as it passes them). ThemeSettingFragment reads the same views under its own names (card,
 * themeImage, recyclerView, toolbar, actionText, settingBackground), kept as second fields.
 */
public final class FragmentThemeSettingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootView;
    public final ConstraintLayout settingBackground;
    public final CardView cvComplete;
    public final CardView card;
    public final ImageView imgPreview;
    public final ImageView themeImage;
    public final RecyclerView rvTheme;
    public final RecyclerView recyclerView;
    public final ToolbarItemBinding tbThemeSetting;
    public final ToolbarItemBinding toolbar;
    public final TextView tvBtnSettingsComplete;
    public final TextView actionText;

    /**
     * root and rootView share a type, so passing them swapped compiles but changes which view
     * getRoot returns and which view settingBackground refers to.
     */
    public FragmentThemeSettingBinding(ConstraintLayout root, ConstraintLayout rootView, CardView cvComplete,
            ImageView imgPreview, RecyclerView rvTheme, ToolbarItemBinding tbThemeSetting, TextView tvBtnSettingsComplete) {
        this.root = root;
        this.rootView = rootView;
        this.settingBackground = rootView;
        this.cvComplete = cvComplete;
        this.card = cvComplete;
        this.imgPreview = imgPreview;
        this.themeImage = imgPreview;
        this.rvTheme = rvTheme;
        this.recyclerView = rvTheme;
        this.tbThemeSetting = tbThemeSetting;
        this.toolbar = tbThemeSetting;
        this.tvBtnSettingsComplete = tvBtnSettingsComplete;
        this.actionText = tvBtnSettingsComplete;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentThemeSettingBinding bind(View view) {
        // Reaches the Kotlin companion's BINDER property through its generated getter, so how a
        // missing view is reported is up to that function.
        return app.theme.settings.ThemeSettingBinder.Companion.getBINDER().invoke(view);
    }
}
