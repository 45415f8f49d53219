package ui

import android.view.View
import extensions.gone
import extensions.hideSoftKeyboard as hideKeyboardImpl
import extensions.setOnDebouncedClick
import extensions.setPaddingInsets
import extensions.visible

/** This package's names for the one view helpers in extensions/ (ViewExtensions.kt, ViewClicks.kt). */
fun View.showView() = visible()
fun View.hideView() = gone()
fun <R> View.setOnDebouncedClickListener(interval: Long = 400L, action: (View) -> R) = setOnDebouncedClick(interval, action)
fun View.hideSoftKeyboard() = hideKeyboardImpl()

/** A null side takes the system-bar inset; applyBottomInset false leaves the navigation bar out. */
fun View.applyInsetsPadding(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null, applyBottomInset: Boolean = true) =
    setPaddingInsets(left, top, right, bottom, systemBottom = applyBottomInset)

fun View.applyInsetsMargin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null, applyBottomInset: Boolean = true) =
    setPaddingInsets(left, top, right, bottom, isMargin = true, systemBottom = applyBottomInset)
