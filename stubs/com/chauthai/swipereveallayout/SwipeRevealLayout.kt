// Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout (swipe-reveal-layout, not on Maven
// Central): a plain frame that holds its rows; the called members only, no drag handling.
package com.chauthai.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface SwipeListener {
        fun onClosed(view: SwipeRevealLayout)
        fun onOpened(view: SwipeRevealLayout)
        fun onSlide(view: SwipeRevealLayout, slideOffset: Float)
    }

    private var swipeListener: SwipeListener? = null
    var isOpened: Boolean = false
        private set

    fun setSwipeListener(listener: SwipeListener?) {
        swipeListener = listener
    }

    fun open(animation: Boolean) {
        isOpened = true
        swipeListener?.onOpened(this)
    }

    fun close(animation: Boolean) {
        isOpened = false
        swipeListener?.onClosed(this)
    }

    val isClosed: Boolean get() = !isOpened

}
