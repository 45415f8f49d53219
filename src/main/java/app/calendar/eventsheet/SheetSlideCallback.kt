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
                // BottomSheetBehavior reports -1..0 between hidden and collapsed and 0..1 above
                // collapsed. Kind 0 shifts the negative range up by one, so -0.3 becomes 0.7. As a
                // result, -0.5 and 0.5 both store 0.5.
                val offset =
                    if (slideOffset <= 0f) (slideOffset + 1f) else slideOffset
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
                    // Example: a raw offset of -0.25 maps to 0.75, which is at most 0.8, so the
                    // sheet closes.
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
