/*
 * Handles the two events of the by-date screen, chosen by kind. Kind 0 is a tap on the 'none' row.
 * Any other kind receives an Int and keeps the none check mark in step with it.
 */
package repeat.ui

import android.view.View
import android.widget.ImageView
import com.fenbevik.my.calendar.views.input.repeat.RepeatByDateFragment
import java.util.ArrayList

class RepeatByDateClickListener(
    private val fragment: RepeatByDateFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as View

                // Choosing "none" clears every selected day
                if ((fragment.binding.layoutNone.ivCheck as ImageView).visibility != View.VISIBLE) {
                    (fragment.binding.layoutNone.ivCheck as ImageView).visibility = View.VISIBLE
                    // The clearing runs only while the check is still hidden, so repeated taps on
                    // none do no further work.
                    val adapter = fragment.byDateAdapter
                    // A new empty list replaces the selection, and notifyDataSetChanged then
                    // redraws all 31 cells in the unselected colour.
                    adapter.selectedDays = ArrayList()
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
                value as Int

                (fragment.binding.layoutNone.ivCheck as ImageView).visibility =
                    if (value != 0) View.GONE else View.VISIBLE
            }
        }
    }
}
