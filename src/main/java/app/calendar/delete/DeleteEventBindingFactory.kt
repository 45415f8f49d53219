/*
 * Builds the delete-event screen binding from an inflated root view. It checks five child ids in a
 * fixed order and stops at the first whose lookup comes back null, then throws with that id's
 * resource name. If all five are present, it wraps the root, cast to LinearLayout, and four of the
 * views in FragmentDeleteEventBinding. The companion holds one shared function-reference instance
 * for callers.
 */
package app.calendar.delete

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.FragmentDeleteEventBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ItemSetting
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to FragmentDeleteEventBinding.bind, so it can be passed wherever a (View) ->
 * FragmentDeleteEventBinding is expected (a function reference's result type is Any?, as Kotlin's
 * FunctionReferenceImpl declares it; invoke still returns the binding).
 */
class DeleteEventBindingFactory(
    count: Int, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(count, owner, name, signature, flags),
    (View) -> Any? {
    override fun invoke(p0: View): FragmentDeleteEventBinding {
        // Tracks the id of the view being looked up, for the error message.
        var missingId = R.id.is_delete_event_by_color
        val deleteByColor = m0_2.v(R.id.is_delete_event_by_color, p0) as ItemSetting?
        if (deleteByColor != null) {
            // Each id is assigned before its check, so the exception names exactly the check that
            // failed; for example, a null toolbar leaves tb_delete_event in missingId.
            missingId = R.id.is_delete_event_by_period
            val deleteByPeriod = m0_2.v(R.id.is_delete_event_by_period, p0) as ItemSetting?
            if (deleteByPeriod != null) {
                missingId = R.id.ll_content_container
                // The content container only has to be present; it is not passed to the binding.
                if ((m0_2.v(R.id.ll_content_container, p0) as LinearLayout?) != null) {
                    missingId = R.id.tb_delete_event
                    val toolbar = m0_2.v(R.id.tb_delete_event, p0) as ToolbarCustom?
                    if (toolbar != null) {
                        missingId = R.id.tv_delete_all_event
                        val deleteAll = m0_2.v(R.id.tv_delete_all_event, p0) as TextView?
                        if (deleteAll != null) {
                            // The root itself is cast to LinearLayout, so a root of another type
                            // throws ClassCastException instead of the missing-view error.
                            return FragmentDeleteEventBinding(
                                p0 as LinearLayout,
                                deleteByColor,
                                deleteByPeriod,
                                toolbar,
                                deleteAll
                            )
                        }
                    }
                }
            }
        }
        // Reached only after some check saw null; getResourceName gives the id's full
        // package:type/entry name.
        val resourceName = p0.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val bindFunction: DeleteEventBindingFactory = DeleteEventBindingFactory(
            count = 1,
            owner = FragmentDeleteEventBinding::class.java,
            name = "bind",
            signature = "bind(Landroid/view/View;)Lcom/fenbevik/my/calendar/databinding/FragmentDeleteEventBinding;",
            flags = 0
        )
    }
}
