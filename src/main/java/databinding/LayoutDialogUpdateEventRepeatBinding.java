/*
 * Binds the repeat-update dialog layout. inflate creates the layout without a parent and hands it
 * to bind. bind passes each id with the view to a helper, casts each result, and wraps the two
 * radio buttons, their group and the root. A null result stops binding with an exception naming
 * that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;
import com.moloco.sdk.internal.publisher.m0_2;

/** Binding of layout_dialog_update_event_repeat ("this event only" / "all future events"). */
public final class LayoutDialogUpdateEventRepeatBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RadioButton rbAllFutureEvent;
    public final RadioButton rbThisEvent;
    public final RadioGroup rgUpdateEventRepeat;

    public LayoutDialogUpdateEventRepeatBinding(ConstraintLayout rootView, RadioButton rbAllFutureEvent,
            RadioButton rbThisEvent, RadioGroup rgUpdateEventRepeat) {
        this.rootView = rootView;
        this.rbAllFutureEvent = rbAllFutureEvent;
        this.rbThisEvent = rbThisEvent;
        this.rgUpdateEventRepeat = rgUpdateEventRepeat;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutDialogUpdateEventRepeatBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the returned view detached, so the caller
        // attaches it.
        return bind(inflater.inflate(R.layout.layout_dialog_update_event_repeat, null, false));
    }

    public static LayoutDialogUpdateEventRepeatBinding bind(View view) {
        // id is reassigned before each step, so after a null result it still holds the id just
        // tried. For example, a null for rb_this_event makes the exception name rb_this_event.
        int id = R.id.rb_all_future_event;
        RadioButton all = (RadioButton) m0_2.v(id, view);
        if (all != null) {
            id = R.id.rb_this_event;
            RadioButton one = (RadioButton) m0_2.v(id, view);
            if (one != null) {
                id = R.id.rg_update_event_repeat;
                RadioGroup group = (RadioGroup) m0_2.v(id, view);
                if (group != null) {
                    // The root is cast to ConstraintLayout, so the layout's root must be one.
                    return new LayoutDialogUpdateEventRepeatBinding((ConstraintLayout) view, all, one, group);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
