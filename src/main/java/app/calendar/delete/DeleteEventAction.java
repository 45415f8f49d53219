/*
 * Kotlin no-argument callback bound to a DeleteEventFragment. Its invoke dispatches on the action
 * code fixed at construction: 0 navigates back, 1 opens DeleteEventByPeriod, and 2 opens
 * DeleteEventByColor. Any other value hands d0_2.A the view model's y0_2.i value and a lambda that
 * runs clearAndEmit on a new DeleteEventFlowCollector for that view model.
 */
package app.calendar.delete;

import androidx.lifecycle.y0_2;

import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventByColor;
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventByPeriod;
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventFragment;

import kotlin.reflect.KProperty;

import navigation.FragmentNavigator;

import yq.z_2;

import zr.d0_2;

public final class DeleteEventAction implements kotlin.jvm.functions.Function0 {
    public final DeleteEventFragment fragment;
    public final int action;

    public DeleteEventAction(DeleteEventFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        // Every branch returns this one unit value, because a Function0 must hand back an Object.
        kotlin.Unit unit = z_2.a;
        DeleteEventFragment fragment = this.fragment;
        switch(action) {
            case 0: {
                // The getClass() call only forces a NullPointerException on a null fragment before
                // navigation starts.
                fragment.getClass();
                FragmentNavigator.navigateBack(fragment);
                return unit;
            }
            case 1: {
                FragmentNavigator.openFragment(fragment, new DeleteEventByPeriod(), null, 14);
                return unit;
            }
            case 2: {
                FragmentNavigator.openFragment(fragment, new DeleteEventByColor(), null, 14);
                return unit;
            }
            default: {
                DeleteEventViewModel viewModel = fragment.getViewModel();
                // The lambda gets two arguments but forwards only the second, the continuation, to
                // clearAndEmit. The view model is read once, before the lambda is built, so the
                // lambda uses that same instance.
                d0_2.A(y0_2.i(viewModel), null, null, (scope, cont) -> new DeleteEventFlowCollector(viewModel).clearAndEmit((kotlin.coroutines.Continuation) cont), 3);
                return unit;
            }
        }
    }
}
