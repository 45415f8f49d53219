package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;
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
    public final ConstraintLayout clNoWallpaper, btnRemoveWallpaper;
    public final ConstraintLayout clSelectWallpaper, btnSelectWallpaper;
    public final ImageView ivNoWallpaper, ivSelectWallpaper, ivWallpaper;
    public final LinearLayout llContainer, llOpacity;
    public final RecyclerView rvCurrentMonth, recyclerView;
    public final SeekBar seekbar, seekOpacity;
    public final ToolbarCustom tbWallpaper, toolbar;
    public final TextView tvPercent;
    public final TitleWeekView twvWallpaper, calendarView;
    public final View vBgrAlpha, ivCroppedWallpaper;
    public final View vDivider2;

    public FragmentWallpaperBinding(ConstraintLayout root, ConstraintLayout clContentWallpaper,
            ConstraintLayout clNoWallpaper, ConstraintLayout clSelectWallpaper, ImageView ivNoWallpaper,
            ImageView ivSelectWallpaper, ImageView ivWallpaper, LinearLayout llContainer, LinearLayout llOpacity,
            RecyclerView rvCurrentMonth, SeekBar seekbar, ToolbarCustom tbWallpaper, TextView tvPercent,
            TitleWeekView twvWallpaper, View vBgrAlpha, View vDivider2) {
        this.root = root;
        this.clContentWallpaper = clContentWallpaper;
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
        View[] v = BindViews.find(view, R.id.cl_choose_tick, R.id.cl_content_wallpaper, R.id.cl_no_wallpaper,
                R.id.cl_select_wallpaper, R.id.iv_no_wallpaper, R.id.iv_select_wallpaper, R.id.iv_wallpaper, R.id.llContainer,
                R.id.llOpacity, R.id.rv_current_month, R.id.seekbar, R.id.tb_wallpaper, R.id.tv_no_wallpaper, R.id.tvOpacity,
                R.id.tvPercent, R.id.tv_select_wallpaper, R.id.twv_wallpaper, R.id.v_bgr_alpha, R.id.v_divider_2);
        return new FragmentWallpaperBinding((ConstraintLayout) view, (ConstraintLayout) v[1], (ConstraintLayout) v[2],
                (ConstraintLayout) v[3], (ImageView) v[4], (ImageView) v[5], (ImageView) v[6], (LinearLayout) v[7],
                (LinearLayout) v[8], (RecyclerView) v[9], (SeekBar) v[10], (ToolbarCustom) v[11], (TextView) v[14],
                (TitleWeekView) v[16], v[17], v[18]);
    }
}
