/*
 * Routes color-screen callbacks to ThemeColorFragment by kind. Kind 0 stores the chosen EventColor
 * and navigates back. Kinds 1, 2 and any other open color dialog 1, 2 or 3.
 */
package app.dialog

import android.view.View
import com.fenbevik.my.calendar.arch.model.EventColor
import com.fenbevik.my.calendar.views.input.color.ThemeColorFragment
import functions.Callback
import navigation.FragmentNavigator

class ThemeColorAction(private val fragment : ThemeColorFragment, private val kind : Int) : Callback{

    override fun invoke(value: Any?): Any {

        val fragment = fragment

        when (kind) {
            0 -> {
                val color = value as EventColor
                fragment.eventColor = color
                FragmentNavigator.navigateBack(fragment)
            }

            1 -> {
                // The cast only checks the argument type; the View itself is not used.
                value as View
                fragment.openColorDialog(1)
            }

            2 -> {
                value as View
                fragment.openColorDialog(2)
            }

            else -> {
                value as View
                fragment.openColorDialog(3)
            }
        }

        return Unit
    }
}
