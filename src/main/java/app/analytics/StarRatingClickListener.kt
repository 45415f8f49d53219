/*
 * Handles a tap on one star of the review dialog. It gives haptic feedback, fills the stars up to
 * starCount, and after 500 ms passes starCount to the callback and cancels the dialog.
 */
package app.analytics

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenbevik.minimal.calendar.R
import app.binding.LayoutDialogReviewBinding
import androidx.core.content.ContextCompat
import app.calendar.eventsheet.MainActivityCallbacks

class StarRatingClickListener(
    val view: View,
    val container: LayoutDialogReviewBinding,
    val starCount: Int,
    val context: Context,
    val callback: MainActivityCallbacks,
    val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        val starsLayout = container.clStar as ConstraintLayout

        for (i in 0 until starsLayout.childCount) {
            val star = starsLayout.getChildAt(i)
            // Children 0 through starCount inclusive are filled, so starCount 2 lights three
            // stars. Non-ImageView children are skipped but still use up an index, and stars are
            // never unfilled here.
            if (i <= starCount && star is ImageView) {
                star.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_activated))
            }
        }

        // Posting to the main looper runs the callback on the main thread and leaves the filled
        // stars on screen for half a second before the dialog closes.
        Handler(Looper.getMainLooper()).postDelayed({
            callback.invoke(starCount)
            dialog.cancel()
        }, 500)
    }
}
