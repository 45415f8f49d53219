/*
 * Builds a FragmentDayThemeColorBinding from an inflated layout root by looking up six required
 * child views by id. Lookups run in a fixed order, and the first one that comes back null aborts
 * the bind with a NullPointerException naming that id's resource. The shared FACTORY instance
 * exposes this as a one-argument function reference that is called with the root view.
 */
package calendar.color

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2

import kotlin.jvm.internal.FunctionReferenceImpl

import app.binding.FragmentDayThemeColorBinding

/**
 * Function reference to FragmentDayThemeColorBinding.bind that binds the views of a day theme color layout.
 */
class DayThemeColorBindingFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * The argument must be a View, and in the end a LinearLayout; any other type fails with
     * ClassCastException before a binding is built.
     */
    override fun invoke(parentView: Any?): Any? {
        parentView as View
        val id = R.id.llContent
        // The elvis branch never returns normally: it resolves the id to its resource name and
        // throws with it, so a layout missing llContent reports that name.
        val llContent = m0_2.v(id, parentView) as LinearLayout? ?: return parentView.resources
            .getResourceName(id)
            .let {
                throw NullPointerException("Missing required view with ID: ".plus(it))
            }
        val rvColorBackgroundId = R.id.rvColorBackground
        // The remaining lookups follow the same pattern. Only the first missing view in this order
        // is reported, even if several are absent.
        val rvColorBackground = (m0_2.v(rvColorBackgroundId, parentView) as RecyclerView?) ?: return parentView.resources
            .getResourceName(rvColorBackgroundId)
            .let {
                throw NullPointerException("Missing required view with ID: ".plus(it))
            }
        val toolbarId = R.id.tb_day_background_color
        val tbDayBackgroundColor = (m0_2.v(
            toolbarId,
            parentView
        ) as ToolbarCustom?) ?: return parentView.resources
            .getResourceName(toolbarId)
            .let {
                throw NullPointerException("Missing required view with ID: ".plus(it))
            }
        val tvDateId = R.id.tvDate
        val tvDate = (m0_2.v(tvDateId, parentView) as TextView?) ?: return parentView.resources
            .getResourceName(tvDateId)
            .let {
                throw NullPointerException("Missing required view with ID: ".plus(it))
            }
        val tvDescriptionId = R.id.tvDescription
        val tvDescription = (m0_2.v(tvDescriptionId, parentView) as TextView?) ?: return parentView.resources
            .getResourceName(tvDescriptionId)
            .let {
                throw NullPointerException("Missing required view with ID: ".plus(it))
            }
        val tvMessageId = R.id.tvMessage
        val tvMessage = (m0_2.v(tvMessageId, parentView) as TextView?) ?: return parentView.resources
            .getResourceName(tvMessageId)
            .let {
                throw NullPointerException("Missing required view with ID: ".plus(it))
            }
        // The root itself becomes the binding's first field, so the layout's top element has to be
        // a LinearLayout.
        return FragmentDayThemeColorBinding(
            parentView as LinearLayout, llContent, rvColorBackground,
            tbDayBackgroundColor, tvDate, tvDescription, tvMessage
        )
    }

    companion object {
        /**
         * Arity 1, the owner class, the name bind and its JVM signature describe the referenced
         * function; callers use this single instance rather than building new ones.
         */
        @JvmField
        val FACTORY = DayThemeColorBindingFactory(
            1,
            FragmentDayThemeColorBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/fenbevik/my/calendar/databinding/FragmentDayThemeColorBinding;",
            0
        )
    }

}
