/*
 * Builds a LayoutItemSettingBinding from an inflated setting-row view by looking up eight required
 * children by id, with each lookup nested inside the previous one's null check. missingId is set
 * just before each lookup, so a null result falls through to the end with that id still held, and
 * the exception names it. Only the first absent id is ever reported, because later lookups are
 * never reached. On success the root view fills the first two constructor slots.
 */
package app.calendar.dialog

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.LayoutItemSettingBinding
import com.moloco.sdk.internal.publisher.m0_2

object ItemSettingBindingFactory : (View) -> LayoutItemSettingBinding {
    override fun invoke(p1: View): LayoutItemSettingBinding {
        // A root that is not a ConstraintLayout throws ClassCastException here, before any child
        // is checked.
        val rootView = p1 as ConstraintLayout
        var missingId = R.id.group_color_dot
        val groupColorDot = m0_2.v(R.id.group_color_dot, p1) as Group?
        if (groupColorDot != null) {
            missingId = R.id.img_circle_color
            val imgCircleColor = m0_2.v(R.id.img_circle_color, p1) as ImageView?
            if (imgCircleColor != null) {
                missingId = R.id.img_color_dot
                val imgColorDot = m0_2.v(R.id.img_color_dot, p1) as ImageView?
                if (imgColorDot != null) {
                    missingId = R.id.iv_icon
                    val ivIcon = m0_2.v(R.id.iv_icon, p1) as ImageView?
                    if (ivIcon != null) {
                        missingId = R.id.sw_setting
                        val swSetting = m0_2.v(R.id.sw_setting, p1) as Switch?
                        if (swSetting != null) {
                            missingId = R.id.tv_content
                            val tvContent = m0_2.v(R.id.tv_content, p1) as TextView?
                            if (tvContent != null) {
                                missingId = R.id.tv_title
                                val tvTitle = m0_2.v(R.id.tv_title, p1) as TextView?
                                if (tvTitle != null) {
                                    missingId = R.id.v_divider
                                    val vDivider = m0_2.v(R.id.v_divider, p1) as View?
                                    if (vDivider != null) {
                                        return LayoutItemSettingBinding(
                                            rootView, rootView, groupColorDot, imgCircleColor, imgColorDot, ivIcon,
                                            swSetting, tvContent, tvTitle, vDivider
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if img_color_dot is absent, missingId holds R.id.img_color_dot here, and the
        // message carries the full name from getResourceName in package:type/entry form.
        val resourceName = p1.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
