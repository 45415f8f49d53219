/*
 * Holds one settings row's views: a title and a content text, an icon, a colour dot, a switch, an
 * end badge with its Group, and a divider. The class has no bind or inflate, so every field is
 * what its builder passed in.
 */
package com.fenbevik.my.calendar.databinding

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding

/** Binding of layout_item_setting (built by app.calendar.dialog.ItemSettingBindingFactory). */
class LayoutItemSettingBinding(
    private val rootView: ConstraintLayout,
    val clRoot: ConstraintLayout,
    val endIcon: Group,
    val endBadge: ImageView,
    val colorDot: ImageView,
    val icon: ImageView,
    val switchView: Switch,
    val contentView: TextView,
    val titleView: TextView,
    val divider: View
) : ViewBinding {
    /**
     * rootView and clRoot are separate parameters; nothing here makes them the same view.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
