/*
 * Binds the delete-by-colour screen: the root LinearLayout, an inner container, the colour
 * RecyclerView, the toolbar and the delete text. Each child is reachable under two field names
 * that share one reference.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;

/** Binding of fragment_delete_event_by_color: DeleteByColorBindFunction's order, DeleteEventByColor's names second. */
public final class FragmentDeleteEventByColorBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout llContainer, layoutBottom;
    public final RecyclerView rvColor, recyclerView;
    public final ToolbarCustom tbDeleteByColor, toolbar;
    public final TextView tvDeleteByPeriod, btnDelete;

    public FragmentDeleteEventByColorBinding(LinearLayout root, LinearLayout llContainer, RecyclerView rvColor,
            ToolbarCustom toolbar, TextView tvDeleteByPeriod) {
        this.root = root;
        this.llContainer = this.layoutBottom = llContainer;
        this.rvColor = this.recyclerView = rvColor;
        this.tbDeleteByColor = this.toolbar = toolbar;
        this.tvDeleteByPeriod = this.btnDelete = tvDeleteByPeriod;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Finds the four children in the order of the id list and fails on the first missing one. v[0]
     * to v[3] then map one-to-one onto the constructor's parameters, and the passed view becomes
     * the root through a cast to LinearLayout.
     */
    public static FragmentDeleteEventByColorBinding bind(View view) {
        View[] v = BindViews.find(view, R.id.llContainer, R.id.rv_color, R.id.tb_delete_by_color, R.id.tv_delete_by_period);
        return new FragmentDeleteEventByColorBinding((LinearLayout) view, (LinearLayout) v[0], (RecyclerView) v[1],
                (ToolbarCustom) v[2], (TextView) v[3]);
    }
}
