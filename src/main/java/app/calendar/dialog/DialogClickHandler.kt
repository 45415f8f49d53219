package app.calendar.dialog

import android.view.View

/** Button action of [WheelPickerDialog]: 0 cancels, any other action confirms the selected item. */
class DialogClickHandler(
    private val dialog: WheelPickerDialog,
    private val action: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (action) {
            0 -> dialog.dismiss()
            else -> {
                // Runs before dismiss. selectedItem is the last wheel position, or the start index
                // if the wheel never moved.
                dialog.onConfirm(dialog.selectedItem)
                dialog.dismiss()
            }
        }
    }
}
