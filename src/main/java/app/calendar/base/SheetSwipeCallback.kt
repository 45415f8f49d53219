/*
 * Watches a MainBottomSheet's drag. A downward swipe below the halfway offset dismisses the sheet,
 * unless the top child is an InputEventFragment with edits; then dragging is locked, the sheet is
 * re-expanded and the fragment is asked to confirm discarding. Settled states snap back to
 * expanded.
 */
package app.calendar.base

import android.os.Handler
import android.os.Looper
import android.view.View
import app.analytics.CloseSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenbevik.my.calendar.views.base.MainBottomSheet
import com.fenbevik.my.calendar.views.input.InputEventFragment
import sheet.SheetStateCallback
import tasks.DispatchRunnable

class SheetSwipeCallback(
    private val behavior: BottomSheetBehavior<*>,
    private val sheet: MainBottomSheet
) : SheetStateCallback() {

    /**
     * This is only updated while the close check does not fire, so once below 0.5 it keeps the
     * offset seen before the downward move. For example, 0.6 then 0.4 records 0.4, and a following
     * 0.35 triggers the check.
     */
    private var lastSlideOffset = 0f

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Sliding further down below the halfway point: close the sheet, unless unsaved input has to be confirmed first.
        if (lastSlideOffset < 0.5f && lastSlideOffset > slideOffset) {
            val currentFragment = sheet.childFragmentManager.fragments.lastOrNull()

            if (currentFragment is InputEventFragment && !currentFragment.isEventUnchanged()) {

                // Dragging is switched off first so that further slide events do not ask for
                // confirmation again.
                if (behavior.isDraggable) {
                    behavior.isDraggable = false
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    val latestFragment = sheet.childFragmentManager.fragments.lastOrNull()
                    if (latestFragment is InputEventFragment) {
                        latestFragment.confirmDiscard()
                    }
                }

            } else {
                sheet.sheetState = CloseSource.SWIPE_DOWN
                sheet.dismiss()
            }
        } else {
            lastSlideOffset = slideOffset
        }
    }

    override fun onStateChanged(newState: Int, view: View) {
        if (newState > BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(5, behavior, sheet), 1000L)
        }
    }
}
