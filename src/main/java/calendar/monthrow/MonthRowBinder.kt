/*
 * Builds the month row binding from an inflated view by checking the background child first and
 * then the content child; the first one that comes back null is named in the thrown
 * NullPointerException.
 */
package calendar.monthrow

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LayoutMonthRowBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.month.BackgroundMonthRowView
import com.fenbevik.my.calendar.views.widgets.month.ContentMonthRowView
import com.moloco.sdk.internal.publisher.m0_2

class MonthRowBinder : (View) -> LayoutMonthRowBinding {
  override fun invoke(p1: View): LayoutMonthRowBinding {
    // Tracks which lookup is pending so the error names the right id; it moves to content only
    // after background succeeds.
    var missingId = R.id.background
    val background = m0_2.v(R.id.background, p1) as BackgroundMonthRowView?
    if (background != null) {
      missingId = R.id.content
      val content = m0_2.v(R.id.content, p1) as ContentMonthRowView?
      if (content != null) {
        return LayoutMonthRowBinding(p1 as ConstraintLayout, background, content)
      }
    }
    val resourceName = p1.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  companion object {
    val BINDER = MonthRowBinder()
  }
}
