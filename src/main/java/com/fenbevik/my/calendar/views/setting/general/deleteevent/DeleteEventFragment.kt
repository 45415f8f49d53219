package com.fenbevik.my.calendar.views.setting.general.deleteevent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.calendar.delete.HiltFragmentBase
import com.fenbevik.minimal.calendar.R
import app.binding.FragmentDeleteEventBinding
import dagger.hilt.android.AndroidEntryPoint
import delegate.viewBinding
import app.calendar.delete.DeleteEventAction
import app.calendar.delete.DeleteEventViewModel
import extensions.applyNavigationBarMargin
import extensions.setOnDebouncedClick
import navigation.FragmentNavigator

/**
 * DeleteEventFragment is responsible for deleting events within the calendar application.
 * It allows users to delete events based on various conditions, such as date range or color.
 *
 * Key functionalities:
 * - Delete all events.
 * - Delete events by specific color.
 * - Delete events within a specified date range.
 */
@AndroidEntryPoint
class DeleteEventFragment : HiltFragmentBase(0) {

    // variable
    private val binding by viewBinding(FragmentDeleteEventBinding::bind)
    val viewModel: DeleteEventViewModel by viewModels()

    // main
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back, both sub-screens and delete-all all go through the ViewModel's event stream rather
        // than navigating directly.
        binding.toolbar.setOnClickLeftIcon {
            DeleteEventAction(this, 0)()
        }

        binding.itemByColor.onClickItem = {
            DeleteEventAction(this, 2)()
        }

        binding.itemByPeriod.onClickItem = {
            DeleteEventAction(this, 1)()
        }

        // handle click each setting
        binding.btnDeleteAll.setOnDebouncedClick(400) {
            DeleteEventAction(this, 3)()
        }

        // The handler ignores the event value and always calls navigateBack.
        FragmentNavigator.observe(this, viewModel.changes) {
            this.navigateBack()
        }

        binding.root.applyNavigationBarMargin(spaceOfStart = 0, cusSpaceOfBot = 0)
    }

    override fun onThemeApplied() {
    }
}
