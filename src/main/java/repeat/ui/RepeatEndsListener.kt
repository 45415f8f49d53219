/*
 * Handles the choices on the repeat-ends screen, chosen by kind. Kind 0 gets the index of the
 * tapped option, stores the matching RepeatEndType and, for index 1 or 2, opens a date picker or a
 * count dialog. Kind 1 moves the tick in chooseTickAdapter, and any other kind stores a repeat
 * count and redraws the options. The count dialog's OK button feeds a kind-2 instance and the date
 * picker reports to a kind-0 RepeatEndsCallback, so both inputs end in populateOptions.
 */
package repeat.ui

import android.app.Dialog
import android.widget.LinearLayout
import android.widget.NumberPicker
import base.BaseActivity
import com.google.android.material.button.MaterialButton
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.input.repeat.RepeatEndsFragment
import com.moloco.sdk.internal.publisher.m0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import app.analytics.DialogDismissClickListener
import app.calendar.data.RepeatEndType
import app.calendar.ui.showDatePicker
import app.util.Helpers

class RepeatEndsListener(
    private val fragment: RepeatEndsFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as Int

                val ends = fragment.repeatEnds
                // An index outside RepeatEndType's range yields null and falls back to TYPE_NONE,
                // so a bad index does not throw here.
                val type = RepeatEndType.values().getOrNull(value)
                // The type is stored before any dialog opens, so it stays set even if the picker
                // or dialog is closed without a value.
                ends.type = type ?: RepeatEndType.TYPE_NONE
                var dialog: Dialog? = null
                if (value == 1) {
                    val activity = fragment.activity as? BaseActivity
                    // With no BaseActivity attached, no picker is shown and only the type changes.
                    if (activity != null) {
                        activity.showDatePicker(
                            fragment.repeatEnds.date,
                            fragment.endsHelper,
                            RepeatEndsCallback(fragment, 0)
                        )
                    }
                } else if (value == 2) {
                    val context = fragment.context
                    if (context != null) {
                        val times = fragment.repeatEnds.times
                        val listener = RepeatEndsListener(fragment, 2)
                        // The dialog is built only when a context is available. Otherwise dialog
                        // stays null, and that null is what timesDialog receives below.
                        dialog = Dialog(context, R.style.ThemeOverlay_MyCalendar_Dialog)
                        val view = dialog.layoutInflater
                            .inflate(R.layout.dialog_number_time_picker, null, false)
                        val picker = m0_2.v(R.id.np_number, view) as NumberPicker?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + view.getResources()
                                    .getResourceName(R.id.np_number)
                            )
                        val cancelButton = m0_2.v(R.id.tv_cancel, view) as MaterialButton?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + view.getResources()
                                    .getResourceName(R.id.tv_cancel)
                            )
                        val okButton = m0_2.v(R.id.tv_ok, view) as MaterialButton?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + view.getResources()
                                    .getResourceName(R.id.tv_ok)
                            )
                        val layout = view as LinearLayout
                        dialog.setContentView(layout)
                        d_2.u0(dialog)
                        // The picker offers counts from 1 to 100 and starts at the stored times
                        // value.
                        picker.minValue = 1
                        picker.maxValue = 100
                        picker.value = times
                        // Cancel is handled by a kind-0 DialogDismissClickListener. Both buttons
                        // use a 400 ms debounce interval.
                        Helpers.setOnDebouncedClick(cancelButton, 400L, DialogDismissClickListener(dialog, 0))
                        // OK hands the picked count to a kind-2 listener, which stores it and
                        // redraws the options.
                        // (app.core.TaskDispatcher kind 5's job; that dispatcher is still on the excluded list.)
                        Helpers.setOnDebouncedClick(okButton, 400L) {
                            listener(picker.value)
                            // Dismiss comes after the listener call, so the count is already
                            // stored and the options redrawn as the dialog closes.
                            dialog?.dismiss()
                        }
                        dialog.show()
                    }
                    // The fragment keeps this reference whether or not a dialog was built, and it
                    // replaces any earlier one.
                    fragment.timesDialog = dialog
                }
            }
            1 -> {
                value as Int

                // The index moves the tick to that option in chooseTickAdapter.
                fragment.chooseTickAdapter.replaceSelection(value)
            }
            else -> {
                value as Int

                // The count is stored before populateOptions, which then reads it. This kind is
                // reached from the count dialog's OK button.
                fragment.repeatEnds.times = value
                fragment.populateOptions()
            }
        }
    }
}
