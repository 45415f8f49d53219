/*
 * Binds the calendar screen's toolbar: the right and search icons, the today icon and the date
 * text. bind checks the four views one after another and stops at the first null, then throws
 * NullPointerException naming the id it was looking up.
 */
package com.fenbevik.my.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;
import com.moloco.sdk.internal.publisher.m0_2;

/** View binding for layout_toolbar_calendar_screen (a merge layout inflated into its root). */
public final class LayoutToolbarCalendarScreenBinding implements ViewBinding {
    public final View root;
    public final ImageView iconRight;
    public final ImageView iconSearch;
    public final ImageView ivToday;
    public final TextView tvDate;

    public LayoutToolbarCalendarScreenBinding(View root, ImageView iconRight, ImageView iconSearch, ImageView ivToday, TextView tvDate) {
        this.root = root;
        this.iconRight = iconRight;
        this.iconSearch = iconSearch;
        this.ivToday = ivToday;
        this.tvDate = tvDate;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LayoutToolbarCalendarScreenBinding bind(View root) {
        // id always holds the id of the lookup in progress, so the throw at the end names the
        // missing view. If icon_search is absent, id is R.id.icon_search when control falls
        // through.
        int id = R.id.icon_right;
        // Each result is cast before the null check; a view of the wrong type throws
        // ClassCastException instead.
        ImageView iconRight = (ImageView) m0_2.v(id, root);
        if (iconRight != null) {
            id = R.id.icon_search;
            ImageView iconSearch = (ImageView) m0_2.v(id, root);
            if (iconSearch != null) {
                id = R.id.iv_today;
                ImageView ivToday = (ImageView) m0_2.v(id, root);
                if (ivToday != null) {
                    id = R.id.tv_date;
                    TextView tvDate = (TextView) m0_2.v(id, root);
                    if (tvDate != null) {
                        return new LayoutToolbarCalendarScreenBinding(root, iconRight, iconSearch, ivToday, tvDate);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
