/*
 * Builds the delete-by-color screen's view binding from its root view, as a one-argument function
 * object. Each required child is fetched by id through m0_2.v in a fixed order, and the first one
 * missing stops the bind. Only when all four are found is FragmentDeleteEventByColorBinding
 * created from the root and those children.
 */
package app.calendar.delete

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentDeleteEventByColorBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2
import kotlin.jvm.internal.j_2

class DeleteByColorBindFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : j_2(arity, owner, name, signature, flags), (Any?) -> Any {
    /**
     * p1 must be a View; a null or non-View argument makes the cast throw before any id is
     * checked, and the order of checks decides which missing id is reported.
     */
    override fun invoke(p1: Any?): Any = (m0_2.v(R.id.llContainer, p1 as View) as LinearLayout?).let { llContainerV ->
        if (llContainerV == null) {
            val id = R.id.llContainer
            val resourceName = p1.resources.getResourceName(id)
            // The message carries the full resource name from getResourceName, so a missing id is
            // reported by its name rather than by its integer value.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        } else {
            (m0_2.v(R.id.rv_color, p1) as RecyclerView?).let { rvColorV ->
                if (rvColorV == null) {
                    val id = R.id.rv_color
                    val resourceName = p1.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                } else {
                    (m0_2.v(R.id.tb_delete_by_color, p1) as ToolbarCustom?).let { tbDeleteByColorV ->
                        if (tbDeleteByColorV == null) {
                            val id = R.id.tb_delete_by_color
                            val resourceName = p1.resources.getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        } else {
                            (m0_2.v(R.id.tv_delete_by_period, p1) as TextView?).let { tvDeleteByPeriodV ->
                                if (tvDeleteByPeriodV == null) {
                                    val id = R.id.tv_delete_by_period
                                    val resourceName = p1.resources.getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                } else {
                                    // The root itself is cast to LinearLayout, so a root of
                                    // another view type throws ClassCastException here.
                                    FragmentDeleteEventByColorBinding(
                                        p1 as LinearLayout,
                                        llContainerV,
                                        rvColorV,
                                        tbDeleteByColorV,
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

    /**
     * One shared instance, built with arity 1, the binding class, the name bind and its JVM
     * descriptor for a method that takes a View and returns the binding.
     */
    companion object {
        @JvmField
        val bindFunction = DeleteByColorBindFunction(
            1,
            FragmentDeleteEventByColorBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/fenbevik/my/calendar/databinding/FragmentDeleteEventByColorBinding;",
            0
        )
    }
}
