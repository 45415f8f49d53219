package app.calendar.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.LayoutToolbarCalendarScreenBinding
import com.moloco.sdk.internal.publisher.m0_2

/**
 * The root must be a ConstraintLayout. Ids are checked in the order ivRight, ivSearch, ivToday,
 * tvDate, and the first missing one is named in the exception.
 */
object ToolbarCalendarScreenBindingFactory : (View) -> LayoutToolbarCalendarScreenBinding {
    override fun invoke(p1: View): LayoutToolbarCalendarScreenBinding {
        val rootView = p1 as ConstraintLayout
        var missingId = R.id.ivRight
        val ivRight = m0_2.v(R.id.ivRight, p1) as ImageView?
        if (ivRight != null) {
            missingId = R.id.ivSearch
            val ivSearch = m0_2.v(R.id.ivSearch, p1) as ImageView?
            if (ivSearch != null) {
                missingId = R.id.ivToday
                val ivToday = m0_2.v(R.id.ivToday, p1) as ImageView?
                if (ivToday != null) {
                    missingId = R.id.tvDate
                    val tvDate = m0_2.v(R.id.tvDate, p1) as TextView?
                    if (tvDate != null) {
                        // rootView is passed twice, as the binding root and as the layout field.
                        return LayoutToolbarCalendarScreenBinding(rootView, rootView, ivRight, ivSearch, ivToday, tvDate)
                    }
                }
            }
        }
        val resourceName = p1.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
