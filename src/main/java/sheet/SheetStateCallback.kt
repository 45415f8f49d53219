package sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Material's BottomSheetCallback with the state callback taking the state first, as the sheet callbacks write it. */
abstract class SheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
    abstract fun onStateChanged(newState: Int, bottomSheet: View)

    final override fun onStateChanged(bottomSheet: View, newState: Int) = onStateChanged(newState, bottomSheet)
}
