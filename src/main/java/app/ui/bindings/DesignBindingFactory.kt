/*
 * Builds a FragmentDesignBinding from the design screen's root view. It passes each of three IDs
 * with the view to m0_2.v, and a null result for any of them stops the build. id always holds the
 * ID being tried, so the error names the first one that failed.
 */
package app.ui.bindings

import android.view.View
import android.widget.LinearLayout
import app.binding.FragmentDesignBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ItemSetting
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2

internal object DesignBindingFactory : (View) -> FragmentDesignBinding {
  override fun invoke(view: View): FragmentDesignBinding {
    var id = R.id.is_setting_background
    val isSettingBackground = m0_2.v(id, view) as ItemSetting?
    if (isSettingBackground != null) {
      id = R.id.is_setting_theme
      val isSettingTheme = m0_2.v(id, view) as ItemSetting?
      if (isSettingTheme != null) {
        // The root must be a LinearLayout; it is passed as both the first and the fourth argument.
        val rootView = view as LinearLayout
        id = R.id.tb_design
        val tbDesign = m0_2.v(id, view) as ToolbarCustom?
        if (tbDesign != null) {
          return FragmentDesignBinding(rootView, isSettingBackground, isSettingTheme, rootView, tbDesign)
        }
      }
    }
    // If the is_setting_theme result is null, for example, id still holds that ID and the message
    // names it.
    val missingId = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
