/*
 * Builds a FragmentThemeSettingBinding from an inflated root view by looking up each required
 * child by id and failing as soon as one is missing. Lookups run in a fixed order, and id always
 * holds the last id tried, so the error names the first missing view. The toolbar child is itself
 * bound to a ToolbarItemBinding before the final binding is built.
 */
package app.theme.settings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentThemeSettingBinding
import app.binding.ToolbarItemBinding
import com.fenbevik.minimal.calendar.R

class ThemeSettingBinder : Function1<View, FragmentThemeSettingBinding> {
    override fun invoke(p1: View): FragmentThemeSettingBinding {
        // The root must be a ConstraintLayout, or this cast throws ClassCastException. The same
        // view fills both the root and the layout slot of the binding.
        val rootView = p1 as ConstraintLayout
        var id = R.id.cv_complete
        val cvComplete = ViewBindings.findChildViewById<CardView>(p1, id)
        if (cvComplete != null) {
            id = R.id.imgPreview
            val imgPreview = ViewBindings.findChildViewById<ImageView>(p1, id)
            if (imgPreview != null) {
                id = R.id.rvTheme
                val rvTheme = ViewBindings.findChildViewById<RecyclerView>(p1, id)
                if (rvTheme != null) {
                    id = R.id.tb_theme_setting
                    val tbThemeSetting = ViewBindings.findChildViewById<View>(p1, id)
                    if (tbThemeSetting != null) {
                        val toolbarItemBinding = ToolbarItemBinding.bind(tbThemeSetting)
                        id = R.id.tv_btn_settings_complete
                        val tvBtnSettingsComplete = ViewBindings.findChildViewById<TextView>(p1, id)
                        if (tvBtnSettingsComplete != null) {
                            return FragmentThemeSettingBinding(
                                rootView,
                                rootView,
                                cvComplete,
                                imgPreview,
                                rvTheme,
                                toolbarItemBinding,
                                tvBtnSettingsComplete
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if rvTheme is absent, id is still
        // R.id.rvTheme, and that resource name goes into the message.
        val resourceName = p1.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        /**
         * The binder holds no state, so this one instance serves every call.
         */
        val BINDER = ThemeSettingBinder()
    }
}
