package ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import extensions.hideSoftKeyboard
import extensions.setOnDebouncedClick as debounced
import extensions.setPaddingInsets as insetsImpl

/** The static-call spelling (`ViewExtensions.x(view, ...)`) of the view helpers in extensions/. */
object ViewExtensions {
    /**
     * The defaults-mask form callers were compiled against: bits 1-4 of [mask] mark left, top,
     * right and bottom as not given (they take the bar inset), bit 5 marks [statusBar] as not given.
     */
    @JvmStatic
    fun setPaddingInsets(view: View, left: Int?, top: Int?, right: Int?, bottom: Int?, statusBar: Boolean, mask: Int) =
        view.insetsImpl(
            if (mask and 2 != 0) null else left,
            if (mask and 4 != 0) null else top,
            if (mask and 8 != 0) null else right,
            if (mask and 16 != 0) null else bottom,
            statusBar = mask and 32 != 0 || statusBar
        )

    @JvmStatic
    fun setWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)

    @JvmStatic
    fun <R> setOnDebouncedClick(view: View, interval: Long, action: (View) -> R) = view.debounced(interval, action)

    @JvmStatic
    fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View) = view.hideSoftKeyboard()
}
