/*
 * Binds the bottom-sheet picker: a title bar holding cancel and OK, above a WheelPicker for days.
 * inflate creates the layout and may attach it to a parent, then hands the root to bind, which
 * takes each child by id and fails on the first one missing.
 */
package com.fenbevik.my.calendar.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.aigestudio.wheelpicker.WheelPicker
import com.fenbevik.minimal.calendar.R

/** Binding of layout_bottom_sheet: the title bar with cancel and OK, and the wheel below it. */
class LayoutBottomSheetBinding(
    private val rootView: LinearLayout,
    val layoutTitleBottomSheetDialog: ConstraintLayout,
    val tvCancel: TextView,
    val tvOk: TextView,
    val wheelPickerDay: WheelPicker
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutBottomSheetBinding {
            // Inflating with attachToParent false makes inflate return the layout root itself
            // rather than the parent, and that root is what bind needs.
            val root = inflater.inflate(R.layout.layout_bottom_sheet, parent, false)
            // When attachToParent is true but parent is null, the root is built and bound but
            // added nowhere.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Each requiredView call throws NullPointerException naming the first id it cannot find;
         * the root must be a LinearLayout.
         */
        @JvmStatic
        fun bind(view: View): LayoutBottomSheetBinding = LayoutBottomSheetBinding(
            view as LinearLayout,
            view.requiredView(R.id.layout_title_bottom_sheet_dialog),
            view.requiredView(R.id.tv_cancel),
            view.requiredView(R.id.tv_ok),
            view.requiredView(R.id.wheel_picker_day)
        )
    }
}
