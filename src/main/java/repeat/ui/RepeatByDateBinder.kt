/*
 * Builds a FragmentRepeatByDateBinding from an inflated root holding the 'none' row, the date
 * RecyclerView and the toolbar. The companion holds one shared instance that is used as a (View)
 * -> binding function. Each missing id raises NullPointerException with its resource name, checked
 * in the order below.
 */
package repeat.ui

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.FragmentRepeatByDateBinding
import app.binding.WheelPickerItemBinding
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2

class RepeatByDateBinder : (View) -> FragmentRepeatByDateBinding {
    override operator fun invoke(rootView: View): FragmentRepeatByDateBinding {
        val layoutNoneView = m0_2.v(R.id.layout_none, rootView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources()
                    .getResourceName(R.id.layout_none)
            )
        // The none row is not stored as a bare View but wrapped in its own WheelPickerItemBinding.
        // That wrapper is what gives RepeatByDateClickListener access to layoutNone.ivCheck.
        val layoutNone = WheelPickerItemBinding.bind(layoutNoneView)
        val rvByDate =
            m0_2.v(R.id.rv_by_date, rootView) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources()
                        .getResourceName(R.id.rv_by_date)
                )
        val tbByDate =
            m0_2.v(R.id.tb_by_date, rootView) as ToolbarCustom?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources()
                        .getResourceName(R.id.tb_by_date)
                )
        // The root is cast, not checked, so a root that is not a LinearLayout throws
        // ClassCastException here.
        return FragmentRepeatByDateBinding(
            rootView as LinearLayout,
            layoutNone, rvByDate, tbByDate
        )
    }

    companion object {
        val binder: RepeatByDateBinder = RepeatByDateBinder()
    }
}
