/*
 * Shows the colour choices for one day, whose date comes from the
 * DAY_SELECTED_TEMPLATE_HISTORY_EXTRAS argument. onViewCreated wires the adapter to the
 * activity-scoped EventColorViewModel's eventColors list. It then asks the view model to load that
 * day's palette and redraws the list when the palette arrives. A limit notice is shown based on
 * the settings store and is checked again whenever a subscription result comes back.
 */
package calendar.color

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.activityViewModels
import app.binding.FragmentDayThemeColorBinding as DayThemeColorBinding
import app.cache.sync.AppUtils.Companion.dpToPx
import app.cache.sync.resolveColorAttr
import app.calendar.input.HiltFragmentBase
import dateformat.formatDateLabel
import app.ext.setPaddingInsets
import app.calendar.util.DateUtils
import app.ui.CalendarItemAdapter
import app.viewbinding.viewBinding
import com.fenbevik.minimal.calendar.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DayColorFragment : HiltFragmentBase(2) {

    /**
     * Rebuilt on each theme change: the list gets a rounded background in the current
     * colorItemFieldInput colour, with 8dp converted to pixels for the corner radius.
     */
    override fun onThemeApplied() {
        binding.recyclerDayColor.background = GradientDrawable().apply {
            setColor(resolveColorAttr(R.attr.colorItemFieldInput, binding.root.context))
            cornerRadius = dpToPx(binding.root.context, 8f)
        }
    }

    override fun getScreenName() = "settings_bg_color"

    @JvmField
    var dialog: Dialog? = null

    /**
     * A result can arrive while no view exists, and binding would fail then, so the check runs
     * only when a view is present.
     */
    private val subscriptionResultListener: (String, Bundle) -> Unit = { _, _ ->
        if (view != null) {
            updateVisibility()
        }
    }

    private val binding by viewBinding(DayThemeColorBinding::bind)

    @Inject
    lateinit var dayColorAdapter: CalendarItemAdapter

    // The activity's: the picked colour is written on IO while this screen closes, and a view model
    // of the screen's own would be cleared, its write cancelled, when the screen goes.
    private val viewModel: EventColorViewModel by activityViewModels()

    fun getViewModel2() = viewModel

    fun getBinding2() = binding

    /**
     * Shown only when the premium state is not 0 and at least 30 background colours are counted; a
     * count of 29 keeps it hidden.
     */
    fun updateVisibility() {
        binding.viewColorLimit.isVisible = viewModel.settingsStore.getPremiumState() != 0 &&
                viewModel.settingsStore.backgroundColorCountNew >= 30
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 현재 다이얼로그를 dismiss
        dialog?.dismiss()

        // 다이얼로그 인스턴스를 null로 설정하여 재사용을 방지
        dialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerDayColor) {
            adapter = dayColorAdapter
            // A tap picks the colour (kind 0: the paywall past the free count, else the day's colour is
            // saved and the screen closes); a long press renames it (kind 1).
            dayColorAdapter.icons = ColorItemClickListener(this@DayColorFragment, this, 0)
            dayColorAdapter.host = ColorItemClickListener(this@DayColorFragment, this, 1)
        }

        with(binding) {
            tvDescription.text = buildString {
                append("\u203B")
                append(getString(R.string.color_description))
            }
            // The date falls back to -1 when the argument is missing, and purchaseDayColor ignores
            // that id.
            tvDate.text = DateUtils.toCalendar(arguments?.getLong("DAY_SELECTED_TEMPLATE_HISTORY_EXTRAS") ?: -1L, false).formatDateLabel(root.context, true)
        }

        updateVisibility()

        // The adapter shares the view model's list object, so the in-place refill in getEventColor
        // appears once notifyDataSetChanged runs in the callback below.
        dayColorAdapter.subtitles = viewModel.eventColors
        dayColorAdapter.notifyDataSetChanged()

        binding.header.setOnClickLeftIcon { requireActivity().onBackPressedDispatcher.onBackPressed() }

        setFragmentResultListener("REQUEST_KEY_SUBS_RESULT", subscriptionResultListener)

        viewModel.getEventColor(arguments?.getLong("DAY_SELECTED_TEMPLATE_HISTORY_EXTRAS") ?: -1L) {
            dayColorAdapter.notifyDataSetChanged()
        }

        with(binding) {
            root.setPaddingInsets(bottom = 0, top = 0)
            layoutContent.setPaddingInsets(left = 0, right = 0, bottom = resources.getDimension(R.dimen.dp20).toInt())
        }
    }

    companion object

}
