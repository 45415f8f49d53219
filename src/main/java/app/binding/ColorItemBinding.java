/*
 * Holds a day-colour row's views, each under two public names, so code that uses either naming
 * reaches the same view object. The seven-argument constructor fills both fields of each pair in
 * one chained assignment. It does no lookup, so the caller passes views that were already found.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_day_color (a day-colour row): constructor in calendar.color.ColorViewHolder's
 * order, CalendarItemAdapter's names as second fields (llRoot, llItem, tvName, ivCheck,
 * vBackground, vColor).
 */
public final class ColorItemBinding implements ViewBinding {
    public final LinearLayout root, llRoot;
    public final FrameLayout frSelected;
    public final ImageView imgSelected, ivCheck;
    public final LinearLayout llItemColor, llItem;
    public final TextView tvCustomNameColor, tvName;
    public final View viewBgSelected, vBackground;
    public final View viewColor, vColor;

    public ColorItemBinding(LinearLayout root, FrameLayout frSelected, ImageView imgSelected, LinearLayout llItemColor,
            TextView tvCustomNameColor, View viewBgSelected, View viewColor) {
        // The chained assignment hands both names the same reference, so a change made through
        // llRoot is seen through root as well.
        this.root = this.llRoot = root;
        this.frSelected = frSelected;
        this.imgSelected = this.ivCheck = imgSelected;
        this.llItemColor = this.llItem = llItemColor;
        this.tvCustomNameColor = this.tvName = tvCustomNameColor;
        this.viewBgSelected = this.vBackground = viewBgSelected;
        this.viewColor = this.vColor = viewColor;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
