/*
 * Builds the calendar screen's toolbar, which inflates its own layout and shows a date title plus
 * today, search and right-hand icons. At construction each of the four views gets a 400 ms
 * debounced click handler that forwards to a nullable callback field. Because that field is read
 * at click time, the setters can be called in any order after construction. applyColors recolors
 * the title, background and icons from the theme, while setTypeFace only stores a bold face that
 * setTitleDate applies later.
 */
package com.fenbevik.my.calendar.views.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.calendar.date.isSelectedDate
import app.calendar.misc.ViewBindingDelegate
import app.ext.setOnDebouncedClick
import app.util.resolveThemeColor
import com.fenbevik.minimal.calendar.R
import app.calendar.dialog.ToolbarCalendarScreenBindingFactory

class ToolbarCalendarScreen(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding by ViewBindingDelegate(
        ToolbarCalendarScreenBindingFactory
    )

    internal var iconTodayOnClick: (() -> Unit)? = null
    internal var iconSearchClick: (() -> Unit)? = null
    internal var iconRightOnClick: (() -> Unit)? = null
    internal var tvDateOnClick: (() -> Unit)? = null
    private var typeface: Typeface? = null

    init {
        // Inflating with this view as root attaches the layout's views to the toolbar before the
        // click handlers below are bound to them.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_toolbar_calendar_screen, this)

        binding.tvDate
            .setOnDebouncedClick(interval = 400L) {
                tvDateOnClick?.invoke()
            }

        binding.ivToday
            .setOnDebouncedClick(interval = 400L) {
                iconTodayOnClick?.invoke()
            }

        binding.iconSearch
            .setOnDebouncedClick(interval = 400L) {
                iconSearchClick?.invoke()
            }

        binding.iconRight
            .setOnDebouncedClick(interval = 400L) {
                iconRightOnClick?.invoke()
            }
    }

    fun setTypeFace(typeface: Typeface?) {
        // Typeface.create with BOLD derives a bold style from the given family, and a null
        // argument yields the default family in bold.
        this.typeface = Typeface.create(typeface, Typeface.BOLD)
    }

    fun setVisibleIconToday(isVisible: Boolean) {
        binding.ivToday.isVisible = isVisible
    }

    fun applyColors(day: Int) {
        binding.tvDate.setTextColor(resolveThemeColor(
            R.attr.colorTimeToolbar,
            context
        ))
        // The background depends on whether isSelectedDate holds for day: the toolbar color when
        // it does, the unselected-date color otherwise.
        if (day.isSelectedDate) {
            binding.root.setBackgroundColor(
                resolveThemeColor(
                    R.attr.colorBackgroundToolbar,
                    context
                )
            )
        } else {
            binding.root.setBackgroundColor(
                resolveThemeColor(
                    R.attr.colorBackgroundUnSelectedDate,
                    context
                )
            )
        }

        // All three icons share the colorIconSetting tint.
        binding.ivToday.setColorFilter(
            resolveThemeColor(
                R.attr.colorIconSetting,
                context
            )
        )

        binding.iconSearch.setColorFilter(
            resolveThemeColor(
                R.attr.colorIconSetting,
                context
            )
        )

        binding.iconRight.setColorFilter(
            resolveThemeColor(
                R.attr.colorIconSetting,
                context
            )
        )
    }

    fun setTitleDate(str: String) {
        // The typeface is re-applied on every title change, so a face set through setTypeFace
        // takes effect with the next title.
        binding.tvDate.typeface = typeface
        binding.tvDate.text = str
    }

    fun setIconTodayOnClick(callback: () -> Unit) {
        this.iconTodayOnClick = callback
    }

    fun setIconRightOnClick(callback: () -> Unit) {
        this.iconRightOnClick = callback
    }

    fun setTvDateOnClick(callback: () -> Unit) {
        this.tvDateOnClick = callback
    }

    fun setIconSearchClick(callback: () -> Unit) {
        this.iconSearchClick = callback
    }
}
