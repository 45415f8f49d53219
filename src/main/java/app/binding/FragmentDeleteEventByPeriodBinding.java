/*
 * Binds the delete-by-period screen: the root, the end-date and start-date setting rows, the
 * toolbar and the delete text. Every child is exposed under two names that hold the same view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.views.widgets.ItemSetting;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;

/** Binding of fragment_delete_event_by_period: DeleteByPeriodBindFunction's order, DeleteEventByPeriod's names second. */
public final class FragmentDeleteEventByPeriodBinding implements ViewBinding {
    public final LinearLayout root;
    public final ItemSetting isEndDate, itemEndDate;
    public final ItemSetting isStartDate, itemStartDate;
    public final ToolbarCustom tbDeleteByPeriod, toolbar;
    public final TextView tvDeleteByPeriod, btnDelete;

    /**
     * isEndDate comes before isStartDate, so the first ItemSetting argument is the end-date row.
     */
    public FragmentDeleteEventByPeriodBinding(LinearLayout root, ItemSetting isEndDate, ItemSetting isStartDate,
            ToolbarCustom toolbar, TextView tvDeleteByPeriod) {
        this.root = root;
        this.isEndDate = this.itemEndDate = isEndDate;
        this.isStartDate = this.itemStartDate = isStartDate;
        this.tbDeleteByPeriod = this.toolbar = toolbar;
        this.tvDeleteByPeriod = this.btnDelete = tvDeleteByPeriod;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Five ids must exist or BindViews throws. The results are used by index, so any change to the
     * id list must be matched in the casts that follow.
     */
    public static FragmentDeleteEventByPeriodBinding bind(View view) {
        View[] v = BindViews.find(view, R.id.is_end_date, R.id.is_start_date, R.id.ll_content_container,
                R.id.tb_delete_by_period, R.id.tv_delete_by_period);
        return new FragmentDeleteEventByPeriodBinding((LinearLayout) view, (ItemSetting) v[0], (ItemSetting) v[1],
                (ToolbarCustom) v[3], (TextView) v[4]);
    }
}
