/*
 * Lets the user pick notification options for timed events or for all-day events from a checkable
 * list. When the sheet closes, the picks are either saved through the shared view model or sent
 * back to the caller as a fragment result. The arguments choose the list, the save-or-return path,
 * the starting selection and the grouping flag. popSheet sorts the adapter's selection in place
 * before either path uses it.
 */
package com.fenbevik.my.calendar.views.setting.general.notification

import app.cytezo.CyteZoAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.delete.HiltFragmentBase
import com.fenbevik.minimal.calendar.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentRecyclerViewCommonBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import appmodel.AllDayNotification as AllDayNotificationOption
import appmodel.TimeNotification as EventNotificationOption
import navigation.FragmentNavigator
import ui.ViewExtensions
import app.cache.sync.AppUtils
import viewbinding.viewBinding

@AndroidEntryPoint
class NotificationFragment : HiltFragmentBase(2) {

    companion object

    /**
     * 2 selects the all-day options and title, and any other value selects the timed ones; it
     * defaults to 1 when the argument is absent.
     */
    private var settingType = 1
    /**
     * True saves the picks through the shared view model; false returns them as a "_"-suffixed
     * string in a result bundle.
     */
    private var saveOption = true

    @Inject
    lateinit var chooseTickAdapter: CyteZoAdapter
    private var isGroupItem = true

    private val binding by viewBinding(FragmentRecyclerViewCommonBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentContext = context
        // Without a context, or without permission to schedule exact alarms, the sheet is closed.
        if (currentContext == null || !AppUtils.canScheduleExactAlarms(currentContext)) {
            FragmentNavigator.popSheet(this)
        }
        val selected = arguments?.run {
            saveOption = getBoolean("KEY_SAVE_OPTION_NOTIFICATION", true)
            settingType = getInt("KEY_TYPE_SETTING_NOTIFICATION", 1)
            // The stored selection arrives as a string that SettingsViewModel.parseIntList turns
            // into the starting indexes.
            val listOption = getString("KEY_LIST_OPTION_SELECTED", "")!!
            val options = app.calendar.sync.SettingsViewModel.parseIntList(listOption)
            isGroupItem = getBoolean("KEY_IS_GROUP_ITEM", true)
            options
        } ?: emptyList()

        val titleRes =
            if (settingType == 2) R.string.notification_event_day_title
            else R.string.notification_event_normal_title

        binding.toolbar.setTextTitleToolbar(getString(titleRes))
        binding.toolbar.setActionLeftVisibility(View.VISIBLE)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = chooseTickAdapter

        val list = ArrayList<String>()
        if (settingType == 2) {
            for (item: AllDayNotificationOption in AllDayNotificationOption.values()) {
                val labels = requireContext().getString(item.labelRes)
                // Options whose label resolves to an empty string are left out of the list.
                if (labels.isNotEmpty()) list += labels
            }
        } else {
            for (item: EventNotificationOption in EventNotificationOption.values()) {
                val labels = requireContext().getString(item.labelRes)
                if (labels.isNotEmpty()) list += labels
            }
        }
        chooseTickAdapter.setData(
            list,
            ArrayList(selected),
            2 + 2,
            0,
            getString(R.string.note_pick_notification_option),
            isGroupItem
        )
        // Pads the root and the list for the system bars; the last argument selects the defaulted sides.
        ViewExtensions.setPaddingInsets(binding.root, null, null, 0, 0, false, 487)
        ViewExtensions.setPaddingInsets(
            binding.recyclerView,
            0,
            0,
            0,
            resources.getDimension(R.dimen.dp60).toInt(),
            true,
            417
        )
        binding.toolbar.setOnClickLeftIcon { popSheet() }
        // The adapter's limit callback only shows a toast here.
        chooseTickAdapter.onLimitReached = {
            sharedViewModel().showToast(R.string.can_t_deselect_mess)
        }
    }

    override fun popSheet() {
        // Sorting in place gives ascending indexes on both paths, for example [3, 0, 2] becomes
        // [0, 2, 3].
        chooseTickAdapter.selected.sort()
        val selectedNotifications = chooseTickAdapter.selected
        if (saveOption) {
            val viewModel = sharedViewModel()
            if (settingType == 2) {
                // The save runs on the view model's scope, so it can still finish after this
                // fragment is popped below.
                viewModel.viewModelScope.launch {
                    viewModel.saveAllDayNotificationOptions(selectedNotifications)
                }
            } else {
                viewModel.viewModelScope.launch {
                    viewModel.saveNotificationOptions(selectedNotifications)
                }
            }
        } else {
            // joinToString uses its default ", " separator, so [0, 2] becomes "0_, 2_".
            val result = selectedNotifications.joinToString { "${it}_" }
            val bundle = Bundle().apply {
                putString("KEY_RESULT_OPTION_NOTIFICATION", result)
            }
            d_2.r0(this, "REQUEST_CODE_FRAGMENT_RESULT", bundle)
        }

        FragmentNavigator.popSheet(this)
    }

    override fun onThemeApplied() {}
}
