package sheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.fenbevik.minimal.calendar.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The dialog of a SheetFragment: Material's BottomSheetDialog under the names MainBottomSheet uses. */
open class SheetHost(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    fun getSheetBehavior(): BottomSheetBehavior<FrameLayout> = behavior
    val backPressedDispatcher get() = onBackPressedDispatcher
}

/**
 * Base of MainBottomSheet: a Material bottom-sheet dialog fragment whose pages are children in
 * R.id.fragment_container of its own layout.
 */
open class SheetFragment : BottomSheetDialogFragment() {
    /** The sheet view inside the dialog, which carries the BottomSheetBehavior. */
    val sheetContainerId = com.google.android.material.R.id.design_bottom_sheet

    fun setSheetStyle(style: Int) = setStyle(STYLE_NORMAL, style)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = SheetHost(requireContext(), theme)

    /** Adds a page on top; the first page goes in without a back-stack entry. */
    fun showFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) {
        childFragmentManager.commit(allowStateLoss = true) {
            add(R.id.fragment_container, fragment, tag)
            if (addToBackStack) addToBackStack(tag)
        }
    }
}
