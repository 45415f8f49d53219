/*
 * Lets the user drag a bottom sheet by touch. ACTION_DOWN stores the raw Y in the shared
 * dragOffset. Each ACTION_MOVE adds the finger's movement since the last event to the sheet's
 * current translationY and applies the result. ACTION_UP settles the sheet. Kind 0 drives
 * MonthEventsFragment and settles it with setBottomSheetHidden; other kinds drive MonthFragment
 * and call animateSheet. Every event is consumed by returning true.
 */
package app.calendar.ui

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.calendar.base.ThemedBaseFragment
import kotlin.jvm.internal.Ref

class SheetTouchListener(
    private val dragOffset: Ref.FloatRef,
    private val target: ThemedBaseFragment,
    private val kind: Int,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val fragment = target as MonthEventsFragment
                when (event.action) {
                    // rawY is measured on the screen, so it is not shifted when the sheet moves
                    // under the finger.
                    MotionEvent.ACTION_DOWN -> dragOffset.element = event.rawY
                    MotionEvent.ACTION_MOVE -> {
                        val currentTranslation =
                            fragment.binding.inputBinding.rootView.translationY
                        val newTranslation = currentTranslation + (event.rawY - dragOffset.element)
                        // Only positive translations are applied, so the sheet stays below its
                        // rest position of 0. dragOffset is updated either way. Example: at
                        // translation 40, moving the finger from 500 to 470 applies 10.
                        if (newTranslation > 0) {
                            fragment.lifecycleScope.launchWhenStarted { fragment.applySheetOffset(newTranslation) }
                        }
                        dragOffset.element = event.rawY
                    }
                    MotionEvent.ACTION_UP -> {
                        // The sheet hides once it is dragged past a quarter of bottomSheetHeight;
                        // with 800 that is 200, so 250 hides it and 150 brings it back.
                        val shouldHide =
                            fragment.binding.inputBinding.rootView.translationY > fragment.bottomSheetHeight / 4
                        fragment.setBottomSheetHidden(shouldHide)
                    }
                }
                return true
            }
            else -> {
                val fragment = target as MonthFragment
                when (event.action) {
                    // Same drag tracking as kind 0, but it measures the header binding's root.
                    MotionEvent.ACTION_DOWN -> dragOffset.element = event.rawY
                    MotionEvent.ACTION_MOVE -> {
                        val currentTranslation = fragment.binding.headerBinding.rootView.translationY
                        val newTranslation = currentTranslation + (event.rawY - dragOffset.element)
                        if (newTranslation > 0) {
                            fragment.lifecycleScope.launchWhenStarted { fragment.applySheetOffset(newTranslation) }
                        }
                        dragOffset.element = event.rawY
                    }
                    MotionEvent.ACTION_UP -> {
                        val shouldHide =
                            fragment.binding.headerBinding.rootView.translationY > fragment.bottomSheetHeight / 4
                        // This variant settles through animateSheet instead of
                        // setBottomSheetHidden.
                        fragment.animateSheet(shouldHide)
                    }
                }
                return true
            }
        }
    }
}
