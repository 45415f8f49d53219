/*
 * Listens to a ValueAnimator that moves a bottom sheet and passes each animated Float offset to
 * the fragment's applySheetOffset. The call is launched in lifecycleScope with launchWhenStarted,
 * so it waits while the fragment is not started. Kind 0 casts the target to MonthEventsFragment
 * and other kinds cast it to MonthFragment, so a mismatch throws ClassCastException. When expanded
 * is false, each frame also scrolls the list so that the selected row stays above the sheet.
 */
package app.calendar.ui

import android.animation.ValueAnimator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.base.ThemedBaseFragment

class ScrollOffsetAnimator(
    private val target: ThemedBaseFragment,
    private val expanded: Boolean,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(animation: ValueAnimator) {
		when (kind) {
			0 -> {
				val fragment = target as MonthEventsFragment
				val offset = animation.animatedValue as Float
				fragment.lifecycleScope.launchWhenStarted { fragment.applySheetOffset(offset) }

				// Keep the selected row visible above the sheet while it moves
				if (!expanded && fragment.view != null) {
					val rv = fragment.binding.recyclerView
					val layoutManager = rv.layoutManager as LinearLayoutManager
					val visibleMonth = rv.findChildViewUnder(0f, rv.height - fragment.headerHeight)
					// The list scrolls only if the item at the point headerHeight above the list's
					// bottom sits at or before the selected position. A missing view holder counts
					// as -1 and so also scrolls.
					if (visibleMonth != null && (rv.getChildViewHolder(visibleMonth)?.absoluteAdapterPosition ?: -1) <= fragment.selectedPosition) {
						// Example: list height 1200, headerHeight 300 and visibleRows 150 give an
						// offset of 750, so the selected item's top is placed 750 px below the
						// list's top.
						val scrollOffset = rv.height - fragment.headerHeight.toInt() - fragment.visibleRows
						layoutManager.scrollToPositionWithOffset(fragment.selectedPosition, scrollOffset)
					}
				}
			}
			else -> {
				val fragment = target as MonthFragment
				val offset = animation.animatedValue as Float
				fragment.lifecycleScope.launchWhenStarted { fragment.applySheetOffset(offset) }

				// MonthFragment needs a clicked index of at least 0, and a header whose height
				// differs from the root's. currentMonth takes the place that visibleRows has
				// above.
				if (!expanded && fragment.clickedIndex >= 0 && fragment.binding.headerBinding.rootView.height != fragment.binding.rootView.height) {
					val rv = fragment.binding.eventList
					val layoutManager = rv.layoutManager as LinearLayoutManager
					val visibleMonth = rv.findChildViewUnder(0f, rv.height - fragment.headerHeight)
					if (visibleMonth != null && (rv.getChildViewHolder(visibleMonth)?.absoluteAdapterPosition ?: -1) <= fragment.clickedIndex) {
						val scrollOffset = rv.height - fragment.headerHeight.toInt() - fragment.currentMonth.toInt()
						layoutManager.scrollToPositionWithOffset(fragment.clickedIndex, scrollOffset)
					}
				}
			}
		}
	}
}
