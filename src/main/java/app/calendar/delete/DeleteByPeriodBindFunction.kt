/*
 * Builds the delete-by-period screen's view binding from its root view, as a one-argument function
 * object. Five ids are fetched through m0_2.v in order: end date, start date, content container,
 * toolbar and label. The first one missing throws; when all are found,
 * FragmentDeleteEventByPeriodBinding is created from the root and the children it takes.
 */
package app.calendar.delete

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.FragmentDeleteEventByPeriodBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ItemSetting
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2
import kotlin.jvm.internal.j_2

class DeleteByPeriodBindFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : j_2(arity, owner, name, signature, flags), (Any?) -> Any {
    /**
     * p1 is cast to View first, so a null or non-View argument throws before any id is checked;
     * when several ids are absent, the order of checks decides which one is reported.
     */
    override fun invoke(p1: Any?): Any = (m0_2.v(R.id.is_end_date, p1 as View) as ItemSetting?).let { isEndDateV ->
        if (isEndDateV == null) {
            val id = R.id.is_end_date
            val resourceName = p1.resources.getResourceName(id)
            // Each failure throws NullPointerException naming the id by its full resource name
            // instead of its bare integer value.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        } else {
            (m0_2.v(R.id.is_start_date, p1) as ItemSetting?).let { isStartDateV ->
                if (isStartDateV == null) {
                    val id = R.id.is_start_date
                    val resourceName = p1.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                } else {
                    (m0_2.v(R.id.ll_content_container, p1) as LinearLayout?).let { llContentContainerV ->
                        if (llContentContainerV == null) {
                            val id = R.id.ll_content_container
                            val resourceName = p1.resources.getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        } else {
                            (m0_2.v(R.id.tb_delete_by_period, p1) as ToolbarCustom?).let { tbDeleteByPeriodV ->
                                if (tbDeleteByPeriodV == null) {
                                    val id = R.id.tb_delete_by_period
                                    val resourceName = p1.resources.getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                } else {
                                    (m0_2.v(R.id.tv_delete_by_period, p1) as TextView?).let { tvDeleteByPeriodV ->
                                        if (tvDeleteByPeriodV == null) {
                                            val id = R.id.tv_delete_by_period
                                            val resourceName =
                                                p1.resources.getResourceName(id)
                                            throw NullPointerException("Missing required view with ID: " +
                                                resourceName
                                            )
                                        } else {
                                            // The root is cast to LinearLayout, so the binding is
                                            // built only when the layout's top view is one; any
                                            // other type throws ClassCastException.
                                            FragmentDeleteEventByPeriodBinding(
                                                p1 as LinearLayout,
                                                isEndDateV,
                                                isStartDateV,
                                                tbDeleteByPeriodV,
                                                tvDeleteByPeriodV
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared instance created once, with arity 1, the binding class, the name bind and the JVM
     * descriptor of a method that takes a View and returns the binding.
     */
    companion object {
        @JvmField
        val bindFunction = DeleteByPeriodBindFunction(
            1,
            FragmentDeleteEventByPeriodBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/fenbevik/my/calendar/databinding/FragmentDeleteEventByPeriodBinding;",
            0
        )
    }
}
