/*
 * Handles two-argument callbacks for ThemeColorFragment. Kind 0 opens a RenameEventColorDialog for
 * a color and its list index, and the dialog's result goes to ThemeColorUpdateHandler kind 0. Any
 * other kind reads an EventColor JSON string and a type from a Bundle and passes the color to the
 * view model by type. It then reloads the color adapter from pref, so the list matches the stored
 * colors.
 */
package app.dialog

import app.calendar.dispatch.MultiActionSupplier
import android.os.Bundle
import hp.j_2 as ComponentContextWrapper
import json.JsonCodec
import app.calendar.dialog.RenameEventColorDialog
import com.fenbevik.my.calendar.arch.model.EventColor
import com.fenbevik.my.calendar.views.input.color.ThemeColorFragment
import functions.SuspendFunction2

class ThemeColorBundleHandler(private val fragment : ThemeColorFragment, private val kind : Int) : SuspendFunction2 {

    override fun invoke(first: Any?, second: Any?): Any {

        val fragment = fragment

        when (kind) {
            0 -> {
                val color = first as EventColor
                val index = second as Int
                // Without a context no dialog is built, fragment.dialog becomes null and nothing
                // is shown; the context must also be a ComponentContextWrapper or the cast throws.
                fragment.dialog = fragment.context?.let { context ->
                    RenameEventColorDialog(
                        activity = context as ComponentContextWrapper,
                        eventColor = color,
                        callback = ThemeColorUpdateHandler(fragment, index, 0)
                    )
                }?.apply { show() }
            }

            else -> {
                val result = second as Bundle
                // A missing string leaves json null, and the whole update and reload are skipped.
                val json = result.getString("EXTRA_KEY_COLOR_EVENT")?.let { str ->
                    JsonCodec.instance.decode(str, EventColor.serializer()) as EventColor
                }
                // Bundle.getInt returns 0 for a missing key; type 0 matches no case below, so such
                // a result only reloads the list.
                val type = result.getInt("EXTRA_KEY_EVENT_COLOR_TYPE")
                // An id or type of -1 drops the result before any update or reload.
                json?.let { color -> if (color.id == -1 || type == -1) null else color }
                    ?.let { color ->
                        // Only a color applied to the fragment here becomes the new selection.
                        var selectedColor: EventColor? = null
                        when (type) {
                            1 -> fragment.viewModel.updateColor(color, type, MultiActionSupplier(12))

                            2 -> {
                                fragment.viewModel.updateColor(color, type, MultiActionSupplier(12))
                                if (fragment.isBirthdayEvent) {
                                    fragment.eventColor = color
                                    selectedColor = color
                                }
                            }

                            3 -> {
                                fragment.viewModel.updateColor(color, type, MultiActionSupplier(12))
                                if (fragment.isTorriLin) {
                                    fragment.eventColor = color
                                    selectedColor = color
                                }
                            }
                        }
                        val a1 = fragment.colorSettingAdapter
                        val eventColors = fragment.pref.getEventColors()
                        a1.items = eventColors
                        // indexOf relies on EventColor equality with the reloaded list and gives
                        // -1 when the color is not found there.
                        selectedColor?.let { selected ->
                            a1.selectedPosition = eventColors.indexOf(selected)
                        }
                        // A full refresh, since the whole items list was replaced.
                        a1.notifyDataSetChanged()
                    }
            }
        }

        return Unit
    }
}
