/*
 * Bottom sheet showing the given strings on a wheel picker with Cancel and OK. The wheel's
 * selection listener keeps selectedItem current, and OK hands that position to onConfirm. Colors
 * come from theme attributes resolved when the view is created.
 */
package app.calendar.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.LayoutBottomSheetBinding
import app.cache.sync.resolveThemeColor
import app.util.setOnDebouncedClick

class WheelPickerDialog(
    private val options: List<String>,
    var selectedItem: Int,
    val onConfirm: (Int) -> Unit
) : BaseBottomSheetDialog() {

    /**
     * Set in onCreateView, which runs before onViewCreated, so the listeners and colors below can
     * rely on it.
     */
    lateinit var binding: LayoutBottomSheetBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutBottomSheetBinding.inflate(inflater, container, false)
        // This is a mutable copy, so the wheel does not hold the caller's list.
        binding.wheelPickerDay.data = options.toMutableList()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { safeContext ->
            binding.tvCancel.setTextColor(
                resolveThemeColor(R.attr.colorIconToolbar, safeContext)
            )
            binding.tvOk.setTextColor(
                resolveThemeColor(R.attr.colorIconToolbar, safeContext)
            )
            binding.layoutTitleBottomSheetDialog.setBackgroundColor(
                resolveThemeColor(R.attr.colorBackgroundToolbar, safeContext)
            )
            binding.wheelPickerDay.setBackgroundColor(
                resolveThemeColor(R.attr.colorBackgroundInput, safeContext)
            )
            binding.wheelPickerDay.setSelectedItemTextColor(
                resolveThemeColor(R.attr.colorTextNormal, safeContext)
            )
        }
        binding.tvCancel.setOnDebouncedClick(400L, DialogClickHandler(this, 0))
        binding.tvOk.setOnDebouncedClick(400L, DialogClickHandler(this, 1))
        // Positions are indices into options; if the selection never changes, OK confirms the
        // position passed to the constructor.
        binding.wheelPickerDay.setOnItemSelectedListener { _, _, position ->
            selectedItem = position
        }
        binding.wheelPickerDay.f(selectedItem, false)
    }
}
