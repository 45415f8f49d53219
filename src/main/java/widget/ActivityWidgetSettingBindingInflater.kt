/*
 * Inflates the widget-setting layout without a parent and builds an ActivityWidgetSettingBinding
 * from its child views. Views are looked up one at a time in a fixed order, and each lookup is
 * checked for null before the next starts; the binding is returned only when all eight are found.
 * The id variable holds the view currently being looked up, so the failure path can name the first
 * missing one.
 */
package widget

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2

import databinding.ActivityWidgetSettingBinding

object ActivityWidgetSettingBindingInflater : (LayoutInflater) -> ActivityWidgetSettingBinding {
    override fun invoke(inflater: LayoutInflater): ActivityWidgetSettingBinding {
        // Passing null as the parent with attachToRoot false returns the inflated root itself,
        // which is later cast to LinearLayout as the binding's root.
        val view = inflater.inflate(R.layout.activity_widget_setting, null, false)
        // Id of the view being looked up, reported when it is missing
        var id = R.id.llMain
        val llMain = m0_2.v(R.id.llMain, view) as LinearLayout?
        if (llMain != null) {
            val root = view as LinearLayout
            id = R.id.radioGroupTextSize
            val radioGroupTextSize = m0_2.v(R.id.radioGroupTextSize, view) as RadioGroup?
            if (radioGroupTextSize != null) {
                id = R.id.seekbar
                val seekbar = m0_2.v(R.id.seekbar, view) as SeekBar?
                if (seekbar != null) {
                    id = R.id.statusBarView
                    val statusBarView = m0_2.v(R.id.statusBarView, view) as FrameLayout?
                    if (statusBarView != null) {
                        id = R.id.tbWidgetSetting
                        val tbWidgetSetting = m0_2.v(R.id.tbWidgetSetting, view) as ToolbarCustom?
                        if (tbWidgetSetting != null) {
                            id = R.id.tvOpacity
                            // tvOpacity and tvTextSize must exist for the binding to be built, but
                            // they are not kept in it.
                            if ((m0_2.v(R.id.tvOpacity, view) as TextView?) != null) {
                                id = R.id.tvPercent
                                val tvPercent = m0_2.v(R.id.tvPercent, view) as TextView?
                                if (tvPercent != null) {
                                    id = R.id.tvTextSize
                                    if ((m0_2.v(R.id.tvTextSize, view) as TextView?) != null) {
                                        return ActivityWidgetSettingBinding(
                                            root,
                                            llMain,
                                            radioGroupTextSize,
                                            seekbar,
                                            statusBarView,
                                            tbWidgetSetting,
                                            tvPercent
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the saved id
        // into its full package:type/name form, so a missing seekbar, for example, is reported by
        // its resource name rather than by a raw integer.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
