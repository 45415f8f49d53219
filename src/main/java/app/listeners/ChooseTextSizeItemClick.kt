package app.listeners

import android.view.View
import app.binding.WheelPickerItemBinding
import app.calendar.data.FontSizeModel
import settings.ui.ChooseTextSizeAdapter

/**
 * Tap on a text-size option row: hands the row's position to the adapter's callback
 * (ChooseTextSizeCallback kind 0), which stores the choice and rebinds the list.
 */
class ChooseTextSizeItemClick(
    private val adapter: ChooseTextSizeAdapter,
    private val position: Int,
    private val binding: WheelPickerItemBinding,
    private val item: FontSizeModel,
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.listener?.invoke(position)
    }
}
