/*
 * Callback bound to a DeleteEventByColor screen and one color id. When invoked, it passes d0_2.A
 * the y0_2.i value of that screen's view model and a lambda that calls
 * EventDeleteSuspend.emitAfterCleanup with the view model, the color id and the continuation. It
 * then returns the unit value.
 */
package app.calendar.delete;

import androidx.lifecycle.y0_2;

import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventByColor;

import kotlin.reflect.KProperty;

import yq.z_2;

import zr.d0_2;

public final class DeleteEventByColorAction implements kotlin.jvm.functions.Function0 {
    public final DeleteEventByColor deleteEventByColor;
    public final int colorId;

    public DeleteEventByColorAction(DeleteEventByColor deleteEventByColor, int colorId) {
        this.deleteEventByColor = deleteEventByColor;
        this.colorId = colorId;
    }

    @Override
    public final Object invoke() {
        DeleteEventViewModel viewModel = deleteEventByColor.getViewModel();
        d0_2.A(y0_2.i(viewModel), null, null, (scope, cont) -> new EventDeleteSuspend().emitAfterCleanup(viewModel, colorId, (kotlin.coroutines.Continuation) cont), 3);
        return z_2.a;
    }
}
