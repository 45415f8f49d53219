/*
 * Binds the delete-events screen: a root LinearLayout, two setting rows, a toolbar and a
 * delete-all text. Each child sits under two public field names that point at the same view, so
 * code that uses either naming works on one object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.views.widgets.ItemSetting;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;

/** Binding of fragment_delete_event: DeleteEventBindingFactory's order, DeleteEventFragment's names second. */
public final class FragmentDeleteEventBinding implements ViewBinding {
    public final LinearLayout root;
    public final ItemSetting isDeleteEventByColor, itemByColor;
    public final ItemSetting isDeleteEventByPeriod, itemByPeriod;
    public final ToolbarCustom tbDeleteEvent, toolbar;
    public final TextView tvDeleteAllEvent, btnDeleteAll;

    public FragmentDeleteEventBinding(LinearLayout root, ItemSetting byColor, ItemSetting byPeriod,
            ToolbarCustom toolbar, TextView deleteAll) {
        this.root = root;
        this.isDeleteEventByColor = this.itemByColor = byColor;
        this.isDeleteEventByPeriod = this.itemByPeriod = byPeriod;
        this.tbDeleteEvent = this.toolbar = toolbar;
        this.tvDeleteAllEvent = this.btnDeleteAll = deleteAll;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * All five ids must be present, or BindViews throws on the first missing one. The results are
     * taken by position, so reordering the id list means changing the indexes in the constructor
     * call too.
     */
    public static FragmentDeleteEventBinding bind(View view) {
        View[] v = BindViews.find(view, R.id.is_delete_event_by_color, R.id.is_delete_event_by_period,
                R.id.ll_content_container, R.id.tb_delete_event, R.id.tv_delete_all_event);
        // The view argument is cast to LinearLayout, so bind() must receive the layout's root
        // itself.
        return new FragmentDeleteEventBinding((LinearLayout) view, (ItemSetting) v[0], (ItemSetting) v[1],
                (ToolbarCustom) v[3], (TextView) v[4]);
    }
}
