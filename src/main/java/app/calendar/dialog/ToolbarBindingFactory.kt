/*
 * Wraps LayoutToolbarBinding.bind as a function object that takes the root View and returns its
 * binding.
 */
package app.calendar.dialog

import android.view.View
import com.fenbevik.my.calendar.databinding.LayoutToolbarBinding

object ToolbarBindingFactory : (View) -> LayoutToolbarBinding {
    override fun invoke(p1: View): LayoutToolbarBinding {
        return LayoutToolbarBinding.bind(p1)
    }
}
