/*
 * Runs an event search inside a dialog, where each edit to the query field becomes a trimmed
 * `viewModel.search` call. Results come back on `eventsFlow` into `searchAdapter`, and
 * `refreshFlow` rebinds the rows. A tapped row goes to `viewModel.onEventClicked`; the editor is
 * opened only when `openEventFlow` emits, so navigation starts in a single collector. Back presses
 * go through the dialog's dispatcher to `hideKeyboardAndClose`, which hides a visible keyboard
 * before it dismisses. `searchAdapter` is `lateinit` and must be assigned before the view is
 * created.
 */
package com.fenbevik.my.calendar.views.month.search

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels

import com.fenbevik.minimal.calendar.R

import app.binding.SearchBinding
import app.cache.sync.resolveThemeColor
import app.calendar.input.HiltFragmentBase
import app.calendar.input.InputEventBackPressCallback
import app.calendar.navigation.navigateTo
import app.ui.CalendarItemAdapter
import delegates.fragmentViewBinding
import dialog.ThemedDialogBuilder
import extensions.setOnDebouncedClick
import extensions.setPaddingInsets
import navigation.dismissSheet
import navigation.observeFlow
import ui.search.SearchViewModel
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.input.InputEventFragment

class SearchFragment : HiltFragmentBase(15) {

    var isPending = false

    /* ───────────────────────── binding ───────────────────────── */
    val binding by fragmentViewBinding(SearchBinding::bind)
    val viewModel: SearchViewModel by viewModels()

    /**
     * Bound to the main looper. It holds only the delayed dismissal from `hideKeyboardAndClose`,
     * so clearing it cancels a pending close.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /* ───────────────────────── adapter ───────────────────────── */
    lateinit var searchAdapter: CalendarItemAdapter

    /* ───────────────────────── lifecycle ───────────────────────── */

    override fun onDismiss(dialog: DialogInterface) {
        // Reset before `super.onDismiss`, so the view model does not keep the old query for the
        // next time the dialog opens.
        viewModel.query = ""
        super.onDismiss(dialog)
    }

    /**
     * `searchAdapter` is read below without a check, so reading it before assignment throws
     * `UninitializedPropertyAccessException`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tint toolbar icon
        context?.let { ctx ->
            val tint = resolveThemeColor(R.attr.colorIconToolbar, ctx)
            binding.icBack.setColorFilter(tint)
        }

        // Adapter
        binding.eventList.adapter = searchAdapter

        // Focus the search field once the sheet is shown
        binding.root.postDelayed({
            // Runs 300 ms later. If the fragment has lost its context by then, the `?.` calls skip
            // the keyboard request and nothing throws.
            binding.edtSearch.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(binding.edtSearch, InputMethodManager.SHOW_IMPLICIT)
        }, 300)

        binding.root.setPaddingInsets(right = 0, bottom = 0)
        binding.eventList.setPaddingInsets(left = 0, top = 0, right = 0, bottom = 0, adjustForIme = true)

        // Back button
        binding.icBack.setOnDebouncedClick(400) {
            dismissSheet()
        }

        // Fires on every edit, including the `setText("")` from the clear button. For example, "
        // gym " is searched as "gym", and a query of only spaces is searched as "".
        binding.edtSearch.addTextChangedListener { text ->
            viewModel.search(text.toString().trim())
        }

        // Clear query text
        binding.icClear.setOnDebouncedClick(400) {
            // Clearing goes through the text listener above, so the view model also receives an
            // empty search.
            binding.edtSearch.setText("")
        }

        // Observe and submit list
        observeFlow(viewModel.eventsFlow) { events ->
            searchAdapter.submitList(events)
        }

        // Observe refreshes
        observeFlow(viewModel.refreshFlow) {
            // Rebinds every row without submitting a new list.
            searchAdapter.notifyDataSetChanged()
        }

        // The adapter reports clicks only to the view model; the navigation that follows happens
        // in the `openEventFlow` collector below.
        searchAdapter.host = { event: EventEntity ->
            viewModel.onEventClicked(event)
        }

        // A tapped result opens in the editor at that occurrence's times, on top of the search;
        // opened from search, the editor leaves the month screen where it is.
        observeFlow(viewModel.openEventFlow) { event ->
            navigateTo(InputEventFragment().apply {
                // Passes the event id and this occurrence's start and end times as `Serializable`
                // values, so the editor can tell which occurrence was tapped.
                arguments = Bundle().apply {
                    putSerializable("EXTRA_KEY_EVENT_ID", event.id)
                    putSerializable("EXTRA_KEY_START_TIME_MILLIS_EDIT_EVENT", event.startTime)
                    putSerializable("EXTRA_KEY_END_TIME_MILLIS_EDIT_EVENT", event.endTime)
                    putString("EXTRA_KEY_GO_TO_SCREEN_EVENT_NAME", "EditEvent")
                    putBoolean("KEY_IS_NAVIGATE_BY_SEARCH_SCREEN", true)
                }
            }, null, 10)
        }

        // IME search
        binding.edtSearch.setOnEditorActionListener { _, action, event ->
            if (action == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                // Returning `true` consumes the Search or Enter action. No extra search is needed
                // here because the text listener has already queried.
                true
            } else false
        }
    }

    override fun onThemeApplied() {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Registers a back callback on the dialog's own dispatcher, so a back press runs
        // `hideKeyboardAndClose` instead of closing the dialog directly.
        return ThemedDialogBuilder(requireActivity(), R.style.Theme_MyCalendar).apply {
            onBackPressedDispatcher.addCallback(
                this,
                InputEventBackPressCallback {
                    hideKeyboardAndClose()
                }
            )
        }
    }

    fun hideKeyboardAndClose() {
        val imm = requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        // Drops any dismissal still pending, so repeated back presses inside the 300 ms window
        // leave at most one queued close.
        mainHandler.removeCallbacksAndMessages(null)

        // Treats a visible frame shorter than the screen as a keyboard taking up space. For
        // example, a 2400 px screen with a 1500 px frame hides the keyboard and closes 300 ms
        // later, while equal heights close at once.
        if (resources.displayMetrics.heightPixels > rect.height()) {
            // Hide keyboard first
            imm.hideSoftInputFromWindow(
                view?.windowToken,
                0
            )
            mainHandler.postDelayed({
                dismissSheet()
            }, 300)
            return
        }
        dismissSheet()
    }
}
