package app.calendar.eventsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.calendar.dialog.BaseBottomSheetDialog
import kotlin.jvm.internal.Ref
import sheet.SheetOwner
import sheet.SheetStateCallback

/** Bottom sheet callback that closes the sheet once it is dragged past a threshold and re-expands it
 * otherwise; [kind] selects which sheet it serves. */
class SheetSlideCallback(
    val offset: Ref.FloatRef,
    val target: SheetOwner,
    val sheetBehavior: BottomSheetBehavior<*>,
    val kind: Int,
) : SheetStateCallback() {
    /**
     * The offset goes into the shared FloatRef, so onStateChanged can judge it once dragging ends.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        when (kind) {
            0 -> {
                // BottomSheetBehavior's slideOffset rests at 0 when the sheet has no stop above
                // collapsed and at 1 when it has. Kind 0 stores 1 minus the share of the sheet's
                // height it is dragged below its expanded top, so a lower position always stores
                // less, with or without that stop.
                val offset =
                    1f - (bottomSheet.top - sheetBehavior.expandedOffset).toFloat() / bottomSheet.height
                this.offset.element = offset
            }
            else -> {
                this.offset.element = slideOffset
            }
        }
    }

    override fun onStateChanged(newState: Int, bottomSheet: View) {
        when (kind) {
            0 -> {
                // Every BottomSheetBehavior state above 1 (STATE_DRAGGING) counts, so this runs
                // once the drag is released.
                if (newState > 1) {
                    // Example: a sheet dragged down by a quarter of its height stores 0.75, which
                    // is at most 0.8, so the sheet closes.
                    if (this.offset.element <= 0.8f) {
                        (target as EventDetailBottomSheet).closeSheet()
                    } else {
                        sheetBehavior.state = 3
                    }
                }
            }
            else -> {
                if (newState > 1) {
                    // Other kinds use the raw offset and close only when it goes below -0.3.
                    if (this.offset.element < -0.3f) {
                        (target as BaseBottomSheetDialog).closeSheet()
                    } else {
                        sheetBehavior.state = 3
                    }
                }
            }
        }
    }
}
