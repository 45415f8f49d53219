/*
 * Shows a one-column list of event colors with the current EventColor's id passed as the
 * selection, plus rows for holiday, birthday and regional-holiday colors. The color and its type
 * come from the fragment's arguments, and the type picks the toolbar title. openColorDialog pushes
 * another instance of this fragment for a given type. When the view is destroyed, the current
 * color and type are sent back as a fragment result under each request key the arguments carry. A
 * fragment opened with "KEY_REQUEST_COLOR_EVENT" also listens for "KEY_RESULT_COLOR_UPDATE" from
 * such child screens.
 */
package com.fenbevik.my.calendar.views.input.color

import app.ui.SelectableListAdapter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.EventColor
import com.fenbevik.my.calendar.databinding.FragmentThemeColorBinding
import dagger.hilt.android.AndroidEntryPoint
import app.calendar.dialog.RenameEventColorDialog
import extensions.setOnDebouncedClick
import extensions.setPaddingInsets
import extensions.setSeventyPercentWidth
import dates.DateSelectionUtils
import app.calendar.input.HiltFragmentBase
import javax.inject.Inject
import kotlinx.serialization.json.Json
import navigation.navigate
import calendar.settings.SettingsStore
import app.dialog.ThemeColorAction
import app.dialog.ThemeColorBundleHandler
import listeners.LeftIconClickListener as ThemeColorLeftIconListener
import viewbinding.viewBinding
import app.calendar.sync.SettingsViewModel as CalendarViewModel

@AndroidEntryPoint
class ThemeColorFragment : HiltFragmentBase(1) {
    val binding: FragmentThemeColorBinding by viewBinding(FragmentThemeColorBinding::bind)
    val viewModel by viewModels<CalendarViewModel>()
    @Inject
    lateinit var pref: SettingsStore
    @Inject
    lateinit var colorSettingAdapter: SelectableListAdapter
    var dialog: RenameEventColorDialog? = null
    /**
     * Assigned in onViewCreated from the arguments; onDestroyView reads it to build the result
     * bundle.
     */
    lateinit var eventColor: EventColor
    var isBirthdayEvent: Boolean = false
    var isTorriLin: Boolean = false
    private var eventColorType: Int = 0 // 0: event color, holiday: 1, birthday: 2, regional holiday: 3

    override fun onThemeApplied() {
        // Tints the navigation arrows of the three extra rows gray each time a theme is applied.
        binding.run { arrayOf(itemHoliday, itemBirthday, itemTorriLin).forEach { (it.navigateImage as ImageView).setColorFilter(ContextCompat.getColor(requireContext(), R.color.gray_9A)) } }
    }
    
    override fun applyPreferences() {
        super.applyPreferences()
        // Reapplies the seventy-percent width when preferences are applied while the dialog is
        // showing.
        dialog?.let { if (it.isShowing) { dialog?.setSeventyPercentWidth() } }
    }

    /**
     * id is both the lookup for findEventColor and the child's color type, so 2 opens a screen
     * titled for birthday colors.
     */
    fun openColorDialog(id: Int) {
        val d = ThemeColorFragment()
        // The child's request key maps to "KEY_RESULT_COLOR_UPDATE", the result key this fragment
        // listens for in onViewCreated.
        d.arguments = bundleOf("KEY_REQUEST_COLOR_UPDATE" to "KEY_RESULT_COLOR_UPDATE").apply {
            putString("EXTRA_KEY_COLOR_EVENT", Json.encodeToString(EventColor.serializer(), DateSelectionUtils.findEventColor(id, pref)))
            putInt("EXTRA_KEY_EVENT_COLOR_TYPE", id)
        }
        navigate(d)
    }

    override fun onDestroyView() {
        // Because the result is sent here, whatever eventColor holds when the view is torn down is
        // what the listener receives.
        eventColor.run {
            val bundle = Bundle().apply {
                putString("EXTRA_KEY_COLOR_EVENT", Json.encodeToString(EventColor.serializer(), this@run))
                putInt("EXTRA_KEY_EVENT_COLOR_TYPE", eventColorType)
            }
            // The same bundle goes to each request key present, so arguments carrying both keys
            // produce two results.
            arguments?.getString("KEY_REQUEST_COLOR_EVENT")?.let {
                setFragmentResult(it, bundle)
            }
            arguments?.getString("KEY_REQUEST_COLOR_UPDATE")?.let {
                setFragmentResult(it, bundle)
            }
        }

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Fallback is the first configured color; first() requires that list to be non-empty.
            val defaultColor = Json.encodeToString(EventColor.serializer(), DateSelectionUtils.getEventColors(pref).first())
            // The elvis fallback also covers an extra that is present but null.
            eventColor = Json.decodeFromString(EventColor.serializer(), it.getString("EXTRA_KEY_COLOR_EVENT", defaultColor) ?: defaultColor)
            eventColorType = it.getInt("EXTRA_KEY_EVENT_COLOR_TYPE", 0)
            isBirthdayEvent = it.getBoolean("EXTRA_KEY_IS_BIRTHDAY_EVENT", false)
            isTorriLin = it.getBoolean("EXTRA_KEY_IS_REGIONAL_HOLIDAY", false)
        }
        binding.toolbar.run {
            // Types 1 to 3 get specific titles; 0 or any other value uses the general title.
            setTextTitleToolbar(when (eventColorType) {
                1 -> getString(R.string.titleSettingHolidaysColor)
                2 -> getString(R.string.titleSettingBirthdaysColor)
                3 -> getString(R.string.titleSettingRegionalHolidaysColor)
                else -> getString(R.string.color_navigation_title)
            })
            setActionLeftVisibility(View.VISIBLE)
        }
        binding.recyclerView.run {
            // A span count of 1 makes the grid a single-column list.
            layoutManager = GridLayoutManager(this@ThemeColorFragment.context, 1)
            adapter = colorSettingAdapter
            val colors = pref.getEventColors()
            val id = eventColor.id
            colorSettingAdapter.items = colors
            colorSettingAdapter.selectedPosition = id
            // Rebinds every row after both items and selectedPosition are set.
            colorSettingAdapter.notifyDataSetChanged()
        }
        binding.run {
            // The three rows appear only when type is 0, so a sub-screen for types 1 to 3 never
            // offers them. The holiday row additionally needs the lunar calendar available and
            // holiday display enabled; the other two need their preference flags.
            itemHoliday.root.isVisible = viewModel.lunarCalendarAvailable.value && viewModel.settings.isJapanHolidayDisplayed() && eventColorType == 0
            itemHoliday.titleText.text = getString(R.string.titleSettingHolidaysColor)
            // Kotlin's Boolean.and evaluates both operands rather than short-circuiting.
            itemBirthday.root.isVisible = pref.prefs.getBoolean("KEY_IS_ADDED_BIRTHDAY_EVENTS", false).and(eventColorType == 0)
            itemBirthday.titleText.text = getString(R.string.titleSettingBirthdaysColor)
            itemTorriLin.root.isVisible = pref.prefs.getBoolean("KEY_IS_ADDED_REGIONAL_HOLIDAY", false).and(eventColorType == 0)
            itemTorriLin.titleText.text = getString(R.string.titleSettingRegionalHolidaysColor)
        }
        binding.root.setPaddingInsets(bottom = 0, systemBottom = false)
        binding.contentLayout.setPaddingInsets(top = 0, right = 0, bottom = resources.getDimension(R.dimen.dp40).toInt(), systemBottom = true)

        binding.toolbar.setOnClickLeftIcon(ThemeColorLeftIconListener(this, 0))
        colorSettingAdapter.sizes = ThemeColorAction(this, 0)
        colorSettingAdapter.owner = ThemeColorBundleHandler(this, 0)
        // Row actions carry 1, 2 and 3, matching the holiday, birthday and regional-holiday types
        // used for titles; taps go through setOnDebouncedClick with a 400 ms interval.
        binding.itemHoliday.root.setOnDebouncedClick(400L, ThemeColorAction(this, 1))
        binding.itemBirthday.root.setOnDebouncedClick(400L, ThemeColorAction(this, 2))
        binding.itemTorriLin.root.setOnDebouncedClick(400L, ThemeColorAction(this, 3))

        // Only a fragment opened with "KEY_REQUEST_COLOR_EVENT" registers for the updates that
        // child screens send.
        if (arguments?.getString("KEY_REQUEST_COLOR_EVENT") != null) {
            setFragmentResultListener("KEY_RESULT_COLOR_UPDATE", ThemeColorBundleHandler(this, 1)::invoke)
        }
    }
}
