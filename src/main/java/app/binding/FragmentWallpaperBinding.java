/*
 * Holds the wallpaper screen's views and gives most of them a second field name bound to the same
 * object through chained assignments. bind delegates to the binder's function, which decides how
 * the views are found. The constructor's sixteen parameters arrive in that function's order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.wallpaper.WallpaperViewBinder;
import com.fenbevik.my.calendar.views.widgets.TitleWeekView;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;

/**
 * Binding of fragment_wallpaper: constructor in app.wallpaper.WallpaperViewBinder's order,
 * WallPaperFragment's names as second fields (the opacity overlay v_bgr_alpha is the one the
 * fragment calls ivCroppedWallpaper: both reset its alpha to 0.6 with the seek bar at 40).
 */
public final class FragmentWallpaperBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clContentWallpaper;
    /**
     * clNoWallpaper doubles as btnRemoveWallpaper and clSelectWallpaper as btnSelectWallpaper, so
     * a click listener set through one name replaces the one set through the other.
     */
    public final ConstraintLayout clNoWallpaper, btnRemoveWallpaper;
    public final ConstraintLayout clSelectWallpaper, btnSelectWallpaper;
    public final ImageView ivNoWallpaper, ivSelectWallpaper, ivWallpaper;
    public final LinearLayout llContainer, llOpacity;
    public final RecyclerView rvCurrentMonth, recyclerView;
    public final SeekBar seekbar, seekOpacity;
    public final ToolbarCustom tbWallpaper, toolbar;
    public final TextView tvPercent;
    public final TitleWeekView twvWallpaper, calendarView;
    /**
     * Both names are typed View, so code using ivCroppedWallpaper gets only View methods such as
     * setAlpha.
     */
    public final View vBgrAlpha, ivCroppedWallpaper;
    public final View vDivider2;

    public FragmentWallpaperBinding(ConstraintLayout root, ConstraintLayout clContentWallpaper,
            ConstraintLayout clNoWallpaper, ConstraintLayout clSelectWallpaper, ImageView ivNoWallpaper,
            ImageView ivSelectWallpaper, ImageView ivWallpaper, LinearLayout llContainer, LinearLayout llOpacity,
            RecyclerView rvCurrentMonth, SeekBar seekbar, ToolbarCustom tbWallpaper, TextView tvPercent,
            TitleWeekView twvWallpaper, View vBgrAlpha, View vDivider2) {
        this.root = root;
        this.clContentWallpaper = clContentWallpaper;
        // Java assigns right to left: btnRemoveWallpaper receives the parameter first, then
        // clNoWallpaper receives the same reference, so the two fields can never differ.
        this.clNoWallpaper = this.btnRemoveWallpaper = clNoWallpaper;
        this.clSelectWallpaper = this.btnSelectWallpaper = clSelectWallpaper;
        this.ivNoWallpaper = ivNoWallpaper;
        this.ivSelectWallpaper = ivSelectWallpaper;
        this.ivWallpaper = ivWallpaper;
        this.llContainer = llContainer;
        this.llOpacity = llOpacity;
        this.rvCurrentMonth = this.recyclerView = rvCurrentMonth;
        this.seekbar = this.seekOpacity = seekbar;
        this.tbWallpaper = this.toolbar = tbWallpaper;
        this.tvPercent = tvPercent;
        this.twvWallpaper = this.calendarView = twvWallpaper;
        this.vBgrAlpha = this.ivCroppedWallpaper = vBgrAlpha;
        this.vDivider2 = vDivider2;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentWallpaperBinding bind(View view) {
        // A static field read on the binder followed by its invoke; any lookup or missing-view
        // handling lies in that function.
        return WallpaperViewBinder.BINDER.invoke(view);
    }
}
