package app.calendar.pager

import androidx.viewpager.widget.ViewPager

/** A pager's page change (the several-days screen's and the month pager's, MultipleDaysCallback). */
interface PageChangeCallback : ViewPager.OnPageChangeListener {
    fun onPageChanged(position: Int)

    override fun onPageSelected(position: Int) = onPageChanged(position)

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
