/*
 * Holds fifteen views of the text-size screen, normally built through bind. bind casts the given
 * view to the ConstraintLayout root and looks up each child with requiredView, in constructor
 * order. Most property names follow their ids, but recyclerView comes from rv_text_size and
 * background from v_background, so search by id when moving views in the layout.
 */
package com.fenbevik.my.calendar.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom

/**
 * Binding of fragment_choose_text_size: the text-size screen's toolbar, the week preview card (moved
 * between linearContainer and cardContainer by screen height), the option list and Done; the
 * status-bar spacer (frame), the scrolled content (contentView) and Done's container take the insets.
 */
class FragmentChooseTextSizeBinding(
    val root: ConstraintLayout,
    val topBar: ToolbarCustom,
    val background: View,
    val linearContainer: LinearLayout,
    val navMonth: View,
    val cardSizeText: FrameLayout,
    val calendarGrid: RecyclerView,
    val scrollView: NestedScrollView,
    val cardContainer: FrameLayout,
    val recyclerView: RecyclerView,
    val layoutBottom: View,
    val btnDone: TextView,
    val frame: View,
    val contentView: ConstraintLayout,
    val container: FrameLayout,
) : ViewBinding {
    /**
     * Returns the same view that bind received, typed as View as ViewBinding declares.
     */
    override fun getRoot(): View = root

    companion object {
        /**
         * The arguments are positional and several share a type (three FrameLayouts, two
         * RecyclerViews), so each lookup must stay in the slot of its parameter; a swap would
         * still compile.
         */
        @JvmStatic
        fun bind(view: View): FragmentChooseTextSizeBinding = FragmentChooseTextSizeBinding(
            view as ConstraintLayout,
            view.requiredView(R.id.top_bar),
            view.requiredView(R.id.v_background),
            view.requiredView(R.id.linear_container),
            view.requiredView(R.id.nav_month),
            view.requiredView(R.id.card_size_text),
            view.requiredView(R.id.calendar_grid),
            view.requiredView(R.id.scroll_view),
            view.requiredView(R.id.card_container),
            view.requiredView(R.id.rv_text_size),
            view.requiredView(R.id.layout_bottom),
            view.requiredView(R.id.btn_done),
            view.requiredView(R.id.frame),
            view.requiredView(R.id.content_view),
            view.requiredView(R.id.container),
        )
    }
}
