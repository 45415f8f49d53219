/*
 * Hosts a searchable list of holidays that the user can add as calendar events, backed by a view
 * model shared with the activity. Text typed in the search field goes to a text watcher, the view
 * model publishes matching rows in holidays, and the adapter shows them. Tapping a row starts
 * addTorriLin in the view model's scope while loading drives a dialog. The outcome on addRequests
 * either navigates back or shows a failure message. When the view is destroyed, the fragment
 * reports through a fragment result whether an add succeeded and resets the shared search state.
 */
package torrilin

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.delete.HiltFragmentBase
import com.fenbevik.minimal.calendar.R
import app.binding.FragmentListTorriLinBinding
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import dagger.hilt.android.AndroidEntryPoint
import extensions.hideSoftKeyboard
import extensions.setOnDebouncedClick
import extensions.setPaddingInsets
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.collectFlow
import ui.navigateBack
import viewbinding.viewBinding

@AndroidEntryPoint
class TorriLinFragment : HiltFragmentBase(4) {
    private val binding by viewBinding(FragmentListTorriLinBinding::bind)
    /**
     * Scoped to the activity, so its flags and query outlive this fragment and are reset in
     * onDestroyView.
     */
    val viewModel by activityViewModels<TorriLinViewModel>()

    private var loadingDialog: Dialog? = null

    @Inject
    lateinit var torriLinAdapter: TorriLinAdapter

    override fun onThemeApplied() {
        // Intentionally empty.
    }

    private fun hideKeyboard() {
        // Returns early when the fragment is not added, since this runs from teardown and from
        // click callbacks.
        if (!isAdded) return
        binding.edtSearch.clearFocus()
        binding.edtSearch.hideSoftKeyboard()
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        loadingDialog = null
        hideKeyboard()
        // The result is sent before the flag is cleared so it carries the outcome of this visit.
        setFragmentResult(
            KEY_REQUEST_REGIONAL_HOLIDAY,
            bundleOf(EXTRA_KEY_IS_ADDED_REGIONAL_HOLIDAY to viewModel.isAddedTorriLin)
        )
        // Resetting here keeps the next opening of this screen from seeing a stale success flag or
        // the previous search text.
        viewModel.isAddedTorriLin = false
        viewModel.searchQuery.value = ""
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutToolbar.setTextTitleToolbar(getString(R.string.addTorriLinTitle))

        binding.root.setPaddingInsets(systemBottom = false)
        // Adds the bottom system inset plus a dp60 extra so the last rows can scroll clear of the
        // bottom edge.
        binding.rvHolidays.setPaddingInsets(
            systemBottom = true,
            extraBotSpace = resources.getDimension(R.dimen.dp60).toInt()
        )
        with(binding.rvHolidays) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = torriLinAdapter
        }
        with(binding) {
            // A tap on the root outside other clickable views dismisses the keyboard.
            root.setOnDebouncedClick(400L) { hideKeyboard() }
            layoutToolbar.setOnClickLeftIcon {
                hideKeyboard()
                navigateBack()
            }
            edtSearch.addTextChangedListener(SearchTextWatcher(binding, this@TorriLinFragment))
            imgClear.setOnClickListener {
                edtSearch.text.clear()
            }
        }

        // The add runs on Dispatchers.IO in viewModelScope, so it continues if this view is
        // destroyed. Loading is raised first so the dialog shows before the work starts, and the
        // success flag is cleared so an earlier success is not reported for this attempt.
        torriLinAdapter.listener = { holiday ->
            hideKeyboard()
            val calendarId = holiday.id
            viewModel.loading.value = true
            viewModel.isAddedTorriLin = false
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.addTorriLin(calendarId)
            }
        }

        collectFlow(viewModel.holidays) { holidays ->
            torriLinAdapter.submitList(holidays, viewModel.isAddMode)
        }

        collectFlow(viewModel.loading) { visible ->
            if (visible) {
                // Reuse the existing dialog, otherwise create one
                val dialog = loadingDialog
                if (dialog != null) {
                    dialog.show()
                } else {
                    // The dialog is created at most once per view and is dismissed and dropped in
                    // onDestroyView.
                    loadingDialog = activity?.let { act -> d_2.x0(act) }
                }
            } else {
                // Dismiss is skipped when the dialog is not showing or was never created.
                loadingDialog?.takeIf { it.isShowing }?.dismiss()
            }
        }

        // addRequests has no replay, so only results emitted while this collector runs arrive
        // here.
        collectFlow(viewModel.addRequests) { isSuccess ->
            if (isSuccess) {
                navigateBack()
            } else {
                activity?.let { act ->
                    d_2.v0(act, null, getString(R.string.messageLoadTorriLinFail)) {}
                }
            }
        }

        // Loads the list for the current query at once instead of waiting for the debounced search
        // in the view model.
        viewModel.viewModelScope.launch {
            viewModel.refreshIfConnected()
        }
    }

    /**
     * Request key and bundle key for the fragment result sent from onDestroyView.
     */
    companion object {
        const val KEY_REQUEST_REGIONAL_HOLIDAY = "KEY_REQUEST_REGIONAL_HOLIDAY"
        const val EXTRA_KEY_IS_ADDED_REGIONAL_HOLIDAY = "EXTRA_KEY_IS_ADDED_REGIONAL_HOLIDAY"
    }
}
