/*
 * Hosts the month pager for the horizontal calendar and relays signals between CalendarViewModel,
 * the activity-level MainViewModel and the MonthEventsFragment instances in the parent fragment
 * manager. onViewCreated opens the pager at the current month's page and asks the view model to
 * load it. It then registers CalendarCallback observers whose ids choose the reaction to each
 * flow, and each new calendarRows list makes the adapter redraw. pendingTime holds a date to
 * select until the next weekChannel signal uses it. The background image follows the wallpaper
 * setting, and the overlay colour is re-read from the theme after configuration changes.
 */
package app.calendar.ui

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.calendar.month.MultipleDaysCallback
import app.cache.sync.AppUtils
import app.calendar.binding.viewBinding
import app.calendar.eventsheet.MainViewModel
import app.calendar.flow.observeFlow
import app.calendar.input.HiltFragmentBase
import calendarutil.CalendarHelper
import app.calendar.view.FragmentNavigator
import com.fenbevik.minimal.calendar.R
import java.io.File
import java.util.Calendar

class HorizontalCalendarFragment : HiltFragmentBase(12) {

    companion object

    val binding by viewBinding(this, CalendarBindingFactory)

    val calendarViewModel: CalendarViewModel by activityViewModels()
    private var pagerAdapter: MonthPagerAdapter? = null

    val eventsViewModel: MainViewModel by activityViewModels()


    override fun onThemeApplied() {
        binding.vBgrAlpha.setBackgroundColor(AppUtils.resolveColor(R.attr.colorBackgroundUnSelectedDate, requireContext()))
    }


    /**
     * A value of -1 means nothing is waiting. CalendarCallback id 4 uses the date and resets it to
     * -1.
     */
    var pendingTime: Long = -1L

    /**
     * registerForActivityResult has to be called before the fragment is created, hence the
     * property initializer. Any returned result schedules a rebuild of the calendar.
     */
    val launcher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
        calendarViewModel.scheduleRefresh()
    }

    override fun onSettingChanged(pos: Int, currentDay: Boolean) = with(binding) {
        vpCalendar.setCurrentItem(pos, false)

        parentFragmentManager.fragments.forEach { fragment ->
            if (fragment !is MonthEventsFragment) return@forEach
            fragment.setBottomSheetHidden(true)
        }
    }

    fun updateBackground(currentDay: Boolean) = with(binding) {
        // Clears the old image first, so a missing file leaves no stale picture behind.
        ivBackground.setImageResource(0)
        if (currentDay) {
            val backgroundFile = File(requireContext().filesDir, "cropped_image.jpg")
            if (backgroundFile.exists()) {
                ivBackground.setImageURI(Uri.fromFile(backgroundFile))
            }
            FragmentNavigator.show(vBgrAlpha)
        } else {
            FragmentNavigator.hide(vBgrAlpha)
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (isAdded && view != null) {
            // Posted to the view's queue, so the colour is resolved after this callback returns.
            binding.ivBackground.post {
                onThemeApplied()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = MonthPagerAdapter(parentFragmentManager, 1)
        binding.vpCalendar.adapter = pagerAdapter

        val startPosition = CalendarHelper.pageIndexOf(Calendar.getInstance())
        binding.vpCalendar.setCurrentItem(startPosition, false)

        calendarViewModel.loadPage(startPosition, null, requireContext())

        val currentDay = mainViewModel.settings.isWallpaperSet()
        updateBackground(currentDay)

        binding.vpCalendar.addOnPageChangeListener(MultipleDaysCallback(this, 1))

        observeFlow(this, mainViewModel.wallpaperChanges, CalendarCallback(this, 0))
        observeFlow(this, eventsViewModel.firstState, CalendarCallback(this, 1))
        observeFlow(this, eventsViewModel.secondState, CalendarCallback(this, 2))
        observeFlow(this, mainViewModel.weekStartDayPending, CalendarCallback(this, 3))



        observeFlow(this, calendarViewModel.weekChannel, CalendarCallback(this, 4))

        // Collection pauses while the fragment is stopped. Each new row list makes every page
        // redraw.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            calendarViewModel.calendarRows.collect {
                pagerAdapter?.notifyDataSetChanged()
            }
        }

        if (isAdded && getView() != null) {
            binding.ivBackground.post {
                onThemeApplied()
            }
        }
    }
}
