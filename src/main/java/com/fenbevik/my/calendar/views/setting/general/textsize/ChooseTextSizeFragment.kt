/*
 * Shows a text-size preview sheet. The activity-scoped view model builds the preview, and its
 * items and week rows feed an injected list adapter and a MonthListAdapter grid. The preview card
 * is placed according to screen height. When arguments are present, the screen switches to a
 * fuller mode: the background, month navigation and bottom layout are shown, and a scroll listener
 * and a delayed runnable are set up. popSheet and onDismiss both clear the preview in the view
 * model. applyPreferences reapplies the done-button width and the card placement.
 */
package com.fenbevik.my.calendar.views.setting.general.textsize

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.calendar.delete.HiltFragmentBase
import app.calendar.ui.MonthListAdapter
import calendarutil.CalendarHelper
import settings.ui.ChooseTextSizeAdapter
import settings.ui.ChooseTextSizeCallback
import settings.ui.ChooseTextSizeViewModel
import settings.ui.TextSizeBackCallback
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.FragmentChooseTextSizeBinding
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import dialogs.ConfirmDialog
import app.calendar.dispatch.MixedActionFunction
import listeners.LeftIconClickListener
import navigation.FragmentNavigator
import app.priridor.DispatchRunnable
import scroll.ScrollChangeListener
import themed.ThemedDialogBuilder
import app.cache.sync.AppUtils
import viewbinding.viewBinding
import app.util.Helpers
import java.util.Calendar
import javax.inject.Inject

class ChooseTextSizeFragment : HiltFragmentBase(6)
{
	val binding: FragmentChooseTextSizeBinding by viewBinding(FragmentChooseTextSizeBinding::bind)

	private var dialog: ConfirmDialog? = null

	val viewModel: ChooseTextSizeViewModel by activityViewModels()

	var weekAdapter: MonthListAdapter? = null

	@Inject
	lateinit var chooseTextSizeAdapter: ChooseTextSizeAdapter

	override fun popSheet()
	{
		// The preview is cleared before popping because the activity-scoped view model outlives
		// this fragment, so the preview would otherwise remain for the next screen.
		viewModel.clearPreview()
		viewModel.trackPreviewEvent(firebaseAnalytics)
		FragmentNavigator.popBackStack(this)
	}

	override fun onThemeApplied(){}

	override fun applyPreferences()
	{
		super.applyPreferences()

		// Acts only on a dialog that exists and is currently showing; a null or hidden dialog is
		// skipped.
		dialog?.takeIf { it.isShowing }?.let { d_2.u0(it) }

		binding.btnDone.apply {

			// Uses the same width that onViewCreated sets, so reapplying preferences keeps the
			// button consistent.
			layoutParams.width =
				AppUtils.getColumnCount(requireContext(), false)
		}

		adjustCardPlacement()
	}

	// On short screens the preview card is moved into the scrolling content.
	fun adjustCardPlacement()
	{
		val binding = binding

		// The card is detached first because this method runs again from applyPreferences, and
		// addView throws IllegalStateException for a view that still has a parent.
		val card = binding.cardSizeText

		(card.parent as? ViewGroup)?.removeView(card)

		// Raw pixel height is compared with dp450 converted to pixels; at density 2.0 the
		// threshold is 900 px.
		val isSmallHeight = resources.displayMetrics.heightPixels <
				resources.getDimension(R.dimen.dp450)

		if (isSmallHeight)
		{
			// On short screens the card scrolls with the content, the scroll view is anchored
			// below linearContainer and the recycler gets a dp110 top margin.
			binding.cardContainer.addView(card)

			(binding.scrollView.layoutParams as ConstraintLayout.LayoutParams)
				.topToBottom = binding.linearContainer.id

			(binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams)
				.topMargin = resources.getDimension(R.dimen.dp110).toInt()
		}
		else
		{
			// Index 1 makes the card the second child of linearContainer.
			binding.linearContainer.addView(card, 1)
		}
	}

	override fun onDismiss(dialog: DialogInterface)
	{
		// Dismissal by any route clears the preview, the same as popSheet does.
		viewModel.clearPreview()

		super.onDismiss(dialog)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		// Non-null arguments select the full mode; null arguments build the preview with false and
		// skip the extra views and listeners.
		if(arguments != null)
		{
			adjustCardPlacement()

			viewModel.buildPreview(requireContext(), true)

			Helpers.setVisible(binding.background)

			Helpers.setVisible(binding.navMonth)

			Helpers.setVisible(binding.layoutBottom)

			binding.topBar.setActionLeftVisibility(View.GONE)

			// Posts DispatchRunnable to run 100 ms later on the main thread.
			Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(this, 2), 100)

			val btnDoneHeight = resources.getDimension(R.dimen.height_btn_done).toInt()

			// The listener receives the done-button height in pixels.
			binding.scrollView.setOnScrollChangeListener(
				ScrollChangeListener(this, btnDoneHeight, 4)
			)
		}
		else
		{
			viewModel.buildPreview(requireContext(), false)
		}

		binding.recyclerView.apply {

			adapter = chooseTextSizeAdapter

			// Without an item animator, refreshing the items does not animate.
			itemAnimator = null
		}

		chooseTextSizeAdapter.context = requireContext()

		chooseTextSizeAdapter.items = viewModel.items

		// The whole list is swapped, so a full refresh is issued.
		chooseTextSizeAdapter.notifyDataSetChanged()

		weekAdapter = MonthListAdapter(requireContext(), null)

		weekAdapter?.updateData(viewModel.weekRows,
			resources.getDimension(R.dimen.height_week_change_text_size).toInt())

		// The selected date is today at local midnight in epoch millis, because clearTime zeroes
		// the time fields of a fresh Calendar.
		weekAdapter?.selectedDate = Calendar.getInstance().run{

			CalendarHelper.clearTime(this)

			timeInMillis
		}

		binding.calendarGrid.adapter = weekAdapter

		binding.btnDone.layoutParams.width = AppUtils.getColumnCount(requireContext(), false)

		// True only when arguments exist and are non-empty; null arguments give null == false,
		// which is false.
		val isMulti = arguments?.isEmpty == false

		Helpers.setWindowInsetsListener(binding.root, MixedActionFunction(binding, 1, isMulti))

		binding.topBar.setOnClickLeftIcon(LeftIconClickListener(this, 10))

		chooseTextSizeAdapter.listener = ChooseTextSizeCallback(this, 0)

		// Taps on done are debounced to 400 ms.
		Helpers.setOnDebouncedClick(binding.btnDone, 400L, ChooseTextSizeCallback(this, 1))

		FragmentNavigator.collectFlow(this, sharedViewModel.tutorialDoneState, ChooseTextSizeCallback(this, 2))
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
	{
		val dialog = ThemedDialogBuilder(requireActivity(), R.style.Theme_MyCalendar)

		val callback = TextSizeBackCallback(this, dialog)

		// The dialog is the lifecycle owner, so the back callback is active only while the dialog
		// is started and is removed when it is destroyed.
		dialog.onBackPressedDispatcher.addCallback(dialog, callback)

		return dialog
	}
}
