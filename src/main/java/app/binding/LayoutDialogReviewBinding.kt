/*
 * Wraps the review dialog's views. inflate creates the layout detached, and bind resolves the
 * illustration, the star row and the "later" text by id.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.fenbevik.minimal.calendar.R

/**
 * layout_dialog_review, the review prompt MainActivityCallbacks kind 0 shows: an illustration, the
 * row of five stars (clStar; StarRatingClickListener lights them) and the "later" text.
 */
class LayoutDialogReviewBinding(
    val rootView: ConstraintLayout, val imgIllust: ImageView, val clStar: ConstraintLayout, val tvLater: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * No parent is given, so the returned view is unattached, and adding it to a window or
         * container is left to the caller.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LayoutDialogReviewBinding =
            bind(inflater.inflate(R.layout.layout_dialog_review, null, false))

        @JvmStatic
        fun bind(view: View): LayoutDialogReviewBinding {
            // T comes from the constructor slot, so clStar must be a ConstraintLayout in the
            // layout. The root is cast first, so a wrong root type fails before any lookup.
            fun <T : View> v(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return LayoutDialogReviewBinding(view as ConstraintLayout, v(R.id.imgIllust), v(R.id.clStar), v(R.id.tvLater))
        }
    }
}
