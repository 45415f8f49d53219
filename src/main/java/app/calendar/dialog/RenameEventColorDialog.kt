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
 * Dialog for renaming one event color. Save writes the typed name into the color and passes it to the
 * callback; Cancel closes without calling it.
 */
class RenameEventColorDialog(activity: ComponentContextWrapper, val eventColor: EventColor, private val callback: ThemeColorUpdateHandler?) : Dialog(activity, R.style.ThemeOverlay_MyCalendar_Dialog) {
    lateinit var binding: NavigateHeaderBinding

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

        // Cancel closes; Save stores the typed name (an empty field as an empty name): ColorEventClickHandler's actions 0 and 1.
        Helpers.setOnDebouncedClick(binding.titleText as MaterialButton, 400L, ColorEventClickHandler(this, 0))

        Helpers.setOnDebouncedClick(binding.bottomLine as MaterialButton, 400L, ColorEventClickHandler(this, 1))
    }

    /** Hands the renamed colour to the colour screen. */
    fun onColorSaved(color: EventColor) {
        callback?.invoke(color)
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
