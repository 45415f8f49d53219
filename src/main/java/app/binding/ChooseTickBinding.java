/*
 * Holds the root LinearLayout, the list and the toolbar of one screen so callers reach them as
 * fields; bind builds it from an already inflated view or throws if a required child is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;
import com.moloco.sdk.internal.publisher.m0_2;

public final class ChooseTickBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final ToolbarCustom toolbar;
    public ChooseTickBinding(LinearLayout root, RecyclerView recyclerView, ToolbarCustom toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    @Override
    public final View getRoot() {
        return root;
    }
    /**
     * The list is checked first, then the toolbar, and id is updated before each check so the
     * exception names the first child that came back null; a root that is not a LinearLayout fails
     * the cast with ClassCastException instead.
     */
    public static ChooseTickBinding bind(View view) {
        int id = R.id.rv_choose_tick;
        RecyclerView recyclerView = (RecyclerView)m0_2.v(R.id.rv_choose_tick, view);
        if (recyclerView != null) {
            id = R.id.tb_choose_tick;
            ToolbarCustom toolbar = (ToolbarCustom)m0_2.v(R.id.tb_choose_tick, view);
            if (toolbar != null) {
                return new ChooseTickBinding((LinearLayout) view, recyclerView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat((view.getResources().getResourceName(id))));
    }
}
