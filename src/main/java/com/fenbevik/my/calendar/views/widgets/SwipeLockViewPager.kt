/*
 * A ViewPager that, while setDisplayBottomSheet(true) is in effect, declines to intercept touches
 * within height_bottom_sheet pixels of its bottom edge. Touches elsewhere use the default paging
 * behavior.
 */
package com.fenbevik.my.calendar.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.fenbevik.minimal.calendar.R

class SwipeLockViewPager(
	context: Context,
	attrs: AttributeSet?) : ViewPager(context, attrs)
{
	private var bottomSheetShown = false

	private val bottomSheetHeight = context.resources.getDimension(R.dimen.height_bottom_sheet)

	// While the bottom sheet is shown, touches over its area are left to the sheet.
	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean
	{
		try{

			// An action index outside the pointer range falls back to the default handling.
			val index = ev.actionIndex.takeIf { it in 0 ..< ev.pointerCount }?: return super.onInterceptTouchEvent(ev)

			// For example, with bottom 2000 and a sheet height of 600, a touch at y 1500 is not
			// intercepted.
			return if(bottomSheetShown && ev.getY(index) > bottom - bottomSheetHeight) false
			else super.onInterceptTouchEvent(ev)
		}
		catch (e: IllegalArgumentException)
		{
			e.printStackTrace()
		}
		catch (e:ArrayIndexOutOfBoundsException)
		{
			e.printStackTrace()
		}

		// After a caught exception the event is not intercepted.
		return false
	}

	fun setDisplayBottomSheet(shown: Boolean)
	{
		bottomSheetShown = shown
	}
}
