package app.calendar.dialog

import android.app.Dialog
import android.view.WindowManager
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import app.dialog.ThemeColorUpdateHandler
import app.util.Helpers
import com.google.android.material.button.MaterialButton
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.EventColor
import app.binding.NavigateHeaderBinding
import com.moloco.sdk.internal.publisher.m0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import hp.j_2 as ComponentContextWrapper

/**
 * Dialog for renaming one event color. Save passes a copy of the color with the typed name to the
 * callback; Cancel closes without calling it.
 */
class RenameEventColorDialog(activity: ComponentContextWrapper, private val eventColor: EventColor, private val callback: ThemeColorUpdateHandler?) : Dialog(activity, R.style.ThemeOverlay_MyCalendar_Dialog) {
    private lateinit var binding: NavigateHeaderBinding

    init {
        val view = layoutInflater.inflate(R.layout.layout_dialog_rename_event_color, null, false)
        binding = run {
            // Every required child view must exist, otherwise the first missing one is reported
            var missingId = R.id.et_color_name
            val etColorName = m0_2.v(R.id.et_color_name, view) as EditText?
            if (etColorName != null) {
                missingId = R.id.tv_cancel
                val tvCancel = m0_2.v(R.id.tv_cancel, view) as MaterialButton?
                if (tvCancel != null) {
                    missingId = R.id.tv_name_description
                    if (m0_2.v(R.id.tv_name_description, view) as TextView? != null) {
                        missingId = R.id.tv_save
                        val tvSave = m0_2.v(R.id.tv_save, view) as MaterialButton?
                        if (tvSave != null) {
                            missingId = R.id.tv_setting_color
                            if (m0_2.v(R.id.tv_setting_color, view) as TextView? != null) {
                                // The inflated root must be a ScrollView, or this cast throws
                                // ClassCastException.
                                return@run NavigateHeaderBinding(view as ScrollView, etColorName, tvCancel, tvSave, 1)
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(view)
        d_2.u0(this)

        (binding.navigateImage as EditText).run {
            setText(eventColor.name)
            // Puts the caret after the current name. For example, a 5-character name selects
            // position 5.
            setSelection(text.length)
            requestFocus()
        }
        // Focus is already in the field, so the keyboard opens as soon as the window is shown.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        Helpers.setOnDebouncedClick(binding.titleText as MaterialButton, 400L) {
            dismiss()
        }

        // The name is read after dismiss(), which only clears focus and hides the keyboard, so the
        // text is still there. An empty field is saved as an empty name.
        Helpers.setOnDebouncedClick(binding.bottomLine as MaterialButton, 400L) {
            dismiss()

            val newEventColor = eventColor.copy(
                name = (binding.navigateImage as EditText).text.toString(),
            )
            callback?.invoke(newEventColor)
        }
    }

    /**
     * Focus and keyboard go first, so the keyboard does not stay open over the screen underneath.
     */
    override fun dismiss() {
        (binding.navigateImage as EditText).run {
            clearFocus()
            with(Helpers) { hideKeyboard() }
        }
        super.dismiss()
    }
}
