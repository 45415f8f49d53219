/*
 * Binds the repeat-interval screen, a list and a toolbar under a LinearLayout root. Each view is
 * also stored under a second field name that points at the same object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;

/**
 * View binding for fragment_repeat_repeat. RepeatRepeatBinder builds it positionally;
 * RepeatRepeatFragment reads the same views as rvCyteZo and toolBar.
 */
public final class FragmentRepeatRepeatBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView rvRepeatEveryTimes;
    public final ToolbarCustom tbRepeatEveryTimes;
    public final RecyclerView rvCyteZo;
    public final ToolbarCustom toolBar;

    public FragmentRepeatRepeatBinding(LinearLayout root, RecyclerView rvRepeatEveryTimes, ToolbarCustom tbRepeatEveryTimes) {
        this.root = root;
        this.rvRepeatEveryTimes = rvRepeatEveryTimes;
        this.tbRepeatEveryTimes = tbRepeatEveryTimes;
        this.rvCyteZo = rvRepeatEveryTimes;
        this.toolBar = tbRepeatEveryTimes;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentRepeatRepeatBinding bind(View root) {
        RecyclerView rv = root.findViewById(R.id.rv_repeat_every_times);
        ToolbarCustom tb = root.findViewById(R.id.tb_repeat_every_times);
        // Both lookups run before this check, so when both views are missing only the list's id is
        // reported, because the ternary tests rv first.
        if (rv == null || tb == null) {
            int id = rv == null ? R.id.rv_repeat_every_times : R.id.tb_repeat_every_times;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The root cast comes after the children are found, so a root of another type throws
        // ClassCastException only once both lookups have succeeded.
        return new FragmentRepeatRepeatBinding((LinearLayout) root, rv, tb);
    }
}
