package app.calendar.date

import com.fenbevik.minimal.calendar.R

/**
 * For a theme style: whether the toolbar takes the theme's own toolbar colour. The default theme
 * keeps the toolbar in the unselected-date colour of the grid.
 */
val Int.isSelectedDate: Boolean
    get() = this != R.style.ThemeDefault
