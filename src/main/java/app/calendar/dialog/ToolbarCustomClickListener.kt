/*
 * Sends a click to one ToolbarCustom callback by index: 0 left icon, 1 right icon, 2 left text,
 * any other value right text; a null callback is skipped.
 */
package app.calendar.dialog

import android.view.View
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom

class ToolbarCustomClickListener(private val custom: ToolbarCustom, private val index: Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (index) {
            0 -> custom.onClickLeftIcon?.invoke()
            1 -> custom.onClickRightIcon?.invoke()
            2 -> custom.onClickTextLeft?.invoke()
            else -> custom.onClickTextRight?.invoke()
        }
    }
}
