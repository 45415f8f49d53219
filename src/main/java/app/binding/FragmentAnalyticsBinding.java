/*
 * Gives the analytics settings screen its root LinearLayout and three child views. bind() finds
 * the children through BindViews and casts them, while the constructor only stores what it is
 * given.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.views.widgets.ItemSetting;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;

/** Binding of fragment_analytics: AnalyticFragment's views (share switch row, test button, toolbar). */
public final class FragmentAnalyticsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ItemSetting itemShareAnalytics;
    public final TextView actionButton;
    public final ToolbarCustom toolbar;

    public FragmentAnalyticsBinding(LinearLayout root, ItemSetting itemShareAnalytics, TextView actionButton,
            ToolbarCustom toolbar) {
        this.root = root;
        this.itemShareAnalytics = itemShareAnalytics;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The view passed in must itself be the LinearLayout root. The three ids are looked up in this
     * order, so v[0] to v[2] line up with the casts below, and a missing one throws with its
     * resource name.
     */
    public static FragmentAnalyticsBinding bind(View view) {
        View[] v = BindViews.find(view, R.id.is_share_analytics, R.id.tv_action_button, R.id.tb_analytics);
        return new FragmentAnalyticsBinding((LinearLayout) view, (ItemSetting) v[0], (TextView) v[1], (ToolbarCustom) v[2]);
    }
}
