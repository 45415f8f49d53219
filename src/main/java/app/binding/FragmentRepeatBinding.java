/*
 * Holds the views of the repeat-settings screen and finds them in an inflated layout. bind looks
 * up each child by resource id through need, which throws as soon as one is absent, then passes
 * the results to the constructor in a fixed parameter order. The constructor stores each view
 * under its layout-derived name and again under one or two more field names. Every alias field
 * therefore refers to the same object as its source field, and a listener or value set through
 * either name is seen through both.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.views.widgets.ItemSetting;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;

/**
 * View binding for fragment_repeat. RepeatBinder builds it positionally; RepeatFragment reads the
 * same views under its own names (toolBar, frequency, ends, lanByDate, lanDayOfWeek, lanWeekday,
 * rvCyteZo), so those fields point at the same views.
 */
public final class FragmentRepeatBinding implements ViewBinding {
    /**
     * getRoot returns this view, and bind fills it by casting the view it was given rather than by
     * an id lookup.
     */
    public final LinearLayout root;
    public final ItemSetting isByDate;
    public final ItemSetting isDayMonthEndEtc;
    public final ItemSetting isDayOfWeek;
    public final ItemSetting isEnds;
    public final ItemSetting isRepeatRepeat;
    public final LinearLayout llRepeatRule;
    public final RecyclerView rvRepeat;
    public final ToolbarCustom tbRepeat;
    public final TextView tvRepeatRule;
    public final ToolbarCustom toolBar;
    public final ItemSetting frequency;
    public final ItemSetting ends;
    public final ItemSetting lanByDate;
    public final ItemSetting lanDayOfWeek;
    public final ItemSetting lanWeekday;
    public final RecyclerView rvCyteZo;
    // RepeatFragmentResultListener's names for the same rows.
    public final ItemSetting endsItem;
    public final ItemSetting repeatItem;
    public final ItemSetting dayOfWeekItem;
    public final ItemSetting byDateItem;
    public final ItemSetting weekdayItem;

    /**
     * Five of the parameters share the ItemSetting type, so two of them passed in swapped order
     * still compile and silently attach each name to the other row; nothing here checks ids.
     */
    public FragmentRepeatBinding(LinearLayout root, ItemSetting isByDate, ItemSetting isDayMonthEndEtc,
            ItemSetting isDayOfWeek, ItemSetting isEnds, ItemSetting isRepeatRepeat, LinearLayout llRepeatRule,
            RecyclerView rvRepeat, ToolbarCustom tbRepeat, TextView tvRepeatRule) {
        this.root = root;
        this.isByDate = isByDate;
        this.isDayMonthEndEtc = isDayMonthEndEtc;
        this.isDayOfWeek = isDayOfWeek;
        this.isEnds = isEnds;
        this.isRepeatRepeat = isRepeatRepeat;
        this.llRepeatRule = llRepeatRule;
        this.rvRepeat = rvRepeat;
        this.tbRepeat = tbRepeat;
        this.tvRepeatRule = tvRepeatRule;
        // Aliases are copied from the parameters, not looked up again, so lanWeekday and
        // weekdayItem are the isDayMonthEndEtc row, frequency and repeatItem are the
        // isRepeatRepeat row, and rvCyteZo is the rvRepeat list.
        this.toolBar = tbRepeat;
        this.frequency = isRepeatRepeat;
        this.ends = isEnds;
        this.lanByDate = isByDate;
        this.lanDayOfWeek = isDayOfWeek;
        this.lanWeekday = isDayMonthEndEtc;
        this.rvCyteZo = rvRepeat;
        this.endsItem = isEnds;
        this.repeatItem = isRepeatRepeat;
        this.dayOfWeekItem = isDayOfWeek;
        this.byDateItem = isByDate;
        this.weekdayItem = isDayMonthEndEtc;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Returns the child with this id under root, or throws NullPointerException naming the id's
     * resource entry, so a layout without a required row fails when it is bound rather than on
     * first use.
     */
    private static View need(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * Java evaluates the arguments left to right, so the first missing id in this list is the one
     * reported. The root and every found view are cast to their field types, and a view of another
     * type fails with ClassCastException.
     */
    public static FragmentRepeatBinding bind(View root) {
        return new FragmentRepeatBinding((LinearLayout) root,
                (ItemSetting) need(root, R.id.is_by_date), (ItemSetting) need(root, R.id.is_day_month_end_etc),
                (ItemSetting) need(root, R.id.is_day_of_week), (ItemSetting) need(root, R.id.is_ends),
                (ItemSetting) need(root, R.id.is_repeat_repeat), (LinearLayout) need(root, R.id.ll_repeat_rule),
                (RecyclerView) need(root, R.id.rv_repeat), (ToolbarCustom) need(root, R.id.tb_repeat),
                (TextView) need(root, R.id.tv_repeat_rule));
    }
}
