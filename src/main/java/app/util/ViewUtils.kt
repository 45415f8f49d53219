package app.util

import android.view.View
import android.view.ViewGroup

/** Inset helpers for the main screen's container (MultiActionFunction 3). */
object ViewUtils {
    /** Sets the top margin; views without MarginLayoutParams are left unchanged. */
    @JvmStatic
    fun applyTopMargin(top: Int, view: View) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = top
        view.layoutParams = params
    }

    /**
     * Sets the left, right and bottom padding. Bits 1, 4 and 8 of mask keep the view's current left,
     * right and bottom padding instead (as Helpers.setMargins' mask does); the top padding is kept.
     */
    @JvmStatic
    fun applyHorizontalPadding(view: View, left: Int, right: Int, bottom: Int, mask: Int) {
        view.setPadding(
            if ((mask and 1) != 0) view.paddingLeft else left,
            view.paddingTop,
            if ((mask and 4) != 0) view.paddingRight else right,
            if ((mask and 8) != 0) view.paddingBottom else bottom,
        )
    }
}
