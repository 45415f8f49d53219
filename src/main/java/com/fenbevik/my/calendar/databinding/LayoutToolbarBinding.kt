/*
 * Binds the shared toolbar: its frame, left and right icons, left and right texts, title and
 * divider. The root is typed as a ViewGroup, and bind takes the seven children by id, throwing on
 * the first one that is missing.
 */
package com.fenbevik.my.calendar.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.fenbevik.minimal.calendar.R

/** Binding of layout_toolbar, merged into ToolbarCustom. */
class LayoutToolbarBinding(
    private val rootView: ViewGroup,
    val frame: FrameLayout,
    val ivLeft: ImageView,
    val ivRight: ImageView,
    val tvLeft: TextView,
    val tvRight: TextView,
    val tvTitle: TextView,
    val viewDivider: View
) : ViewBinding {
    override fun getRoot(): ViewGroup = rootView

    companion object {
        /**
         * The children are looked up in constructor order, so a layout missing both iv_left and
         * tv_title reports iv_left.
         */
        @JvmStatic
        fun bind(view: View): LayoutToolbarBinding = LayoutToolbarBinding(
            view as ViewGroup,
            view.requiredView(R.id.frame_toolbar),
            view.requiredView(R.id.iv_left),
            view.requiredView(R.id.iv_right),
            view.requiredView(R.id.tv_left),
            view.requiredView(R.id.tv_right),
            view.requiredView(R.id.tv_title),
            view.requiredView(R.id.view_divider)
        )
    }
}
