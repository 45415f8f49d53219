/*
 * Deferred action bound to a DayColorFragment. Kind 0 closes the fragment through
 * FragmentNavigator; any other kind rebinds every row of the fragment's day-color list.
 */
package calendar.color;

import androidx.recyclerview.widget.RecyclerView;

import navigation.FragmentNavigator;

import kotlin.jvm.functions.Function0;

import yq.z_2;

public final class ColorPickerTask implements Function0 {
    public final DayColorFragment fragment;
    public final int kind;

    public ColorPickerTask(DayColorFragment dayColorFragment, int kind) {
        this.kind = kind;
        fragment = dayColorFragment;
    }

    @Override
    public final Object invoke() {
        int mode = kind;
        kotlin.Unit unit = z_2.a;
        DayColorFragment this$0 = fragment;
        switch (mode) {
            case 0:
                this$0.getClass();
                FragmentNavigator.closeFragment(this$0);
                return unit;
            default:
                // notifyDataSetChanged rebinds all rows at once. With no adapter attached nothing
                // is refreshed, and the same Unit value is returned.
                RecyclerView.Adapter adapter = this$0.getBinding2().getRecyclerDayColor().getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return unit;
                }
                return unit;
        }
    }
}
