package app.calendar.dialog

import android.view.View

/** Button action of [RenameEventColorDialog]: 0 closes it, any other action saves the entered color name. */
class ColorEventClickHandler(
    private val dialog: RenameEventColorDialog,
    private val action: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (action) {
            0 -> dialog.dismiss()
            else -> {
                val color = dialog.eventColor
                // Written into the dialog's own eventColor object, which is then passed on. Empty
                // input stores an empty name.
                color.name = dialog.binding.etColorName.text.toString()
                dialog.onColorSaved(color)
                dialog.dismiss()
            }
        }
    }
}
