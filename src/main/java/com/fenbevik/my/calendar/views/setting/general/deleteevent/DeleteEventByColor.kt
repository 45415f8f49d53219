/*
 * Lists the stored event colours so that one can be picked and the events using it deleted. The
 * injected adapter is filled from SettingsStore with nothing selected, and taps go to the
 * DeleteByColorAction set as its sizes. The Delete button invokes a second DeleteByColorAction
 * with null. The screen goes back once the DeleteEventViewModel emits on changes.
 */
package com.fenbevik.my.calendar.views.setting.general.deleteevent

import app.ui.SelectableListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.calendar.input.HiltFragmentBase
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.FragmentDeleteEventByColorBinding
import dagger.hilt.android.AndroidEntryPoint
import delegate.viewBinding
import app.calendar.delete.DeleteByColorAction
import app.calendar.delete.DeleteEventViewModel
import extensions.applyNavigationBarMargin
import extensions.setOnDebouncedClick
import javax.inject.Inject
import navigation.FragmentNavigator
import app.cache.sync.AppUtils.Companion.getColumnCount as getScreenWidth
import calendar.settings.SettingsStore

/**
 * DeleteEventByColor lets users pick an event color and delete the events that use it.
 * It interacts with the ViewModel to handle user actions, and manages the UI components.
 */
@AndroidEntryPoint
class DeleteEventByColor : HiltFragmentBase(28) {

    // variable
    private val binding by viewBinding(FragmentDeleteEventByColorBinding::bind)
    val viewModel: DeleteEventViewModel by viewModels()

    // di
    @Inject
    lateinit var pref: SettingsStore

    @Inject
    lateinit var colorSettingAdapter: SelectableListAdapter

    // main
    override fun applyPreferences() {
        super.applyPreferences()
        // Re-applying preferences recomputes the button width with getScreenWidth, the name under
        // which AppUtils.getColumnCount is imported, so it matches the width set in onViewCreated.
        binding.btnDelete.layoutParams.width = getScreenWidth(requireContext(), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnDelete.layoutParams.width = getScreenWidth(requireContext(), false)

        binding.recyclerView.apply {
            adapter = colorSettingAdapter
            // With no item animator, rows rebound after a selection change update without change
            // animations.
            itemAnimator = null
        }

        colorSettingAdapter.apply {
            items = pref.getEventColors()
            // NO_POSITION leaves every colour unselected, and the whole list is rebound because
            // items was replaced outright.
            selectedPosition = RecyclerView.NO_POSITION
            notifyDataSetChanged()
        }

        binding.root.applyNavigationBarMargin(spaceOfStart = 0, cusSpaceOfBot = 0)
        // The bottom bar takes its navigation-bar spacing as padding, using the dp12 and dp40
        // dimension resources, which toInt() truncates to whole pixels.
        binding.layoutBottom
            .applyNavigationBarMargin(
                spaceOfTop = resources.getDimension(R.dimen.dp12).toInt(),
                spaceOfEnd = resources.getDimension(R.dimen.dp12).toInt(),
                spaceOfStart = 0,
                cusSpaceOfBot = resources.getDimension(R.dimen.dp40).toInt(),
                applyToPadding = true
            )
        binding.toolbar.setOnClickLeftIcon { navigateBack() }
        // A tapped colour becomes the selection; Delete asks to confirm deleting that colour's events.
        colorSettingAdapter.sizes = DeleteByColorAction(this, 0)

        FragmentNavigator.observe(this, viewModel.changes) {
            this.navigateBack()
        }
        binding.btnDelete.setOnDebouncedClick(400) {
            DeleteByColorAction(this@DeleteEventByColor, 2)(null)
        }
    }

    override fun onThemeApplied() {
    }

}
