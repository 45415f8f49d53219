package ads_mobile_sdk

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The window-insets listener behind Helpers.applyInsetsPadding: each side given a value gets that
 * value plus the system bars' inset as padding (the bottom inset only when [applyBottomInset]);
 * a side given null keeps its padding.
 */
class wi_2(
    private val left: Int?,
    private val top: Int?,
    private val right: Int?,
    private val applyBottomInset: Boolean,
    private val bottom: Int?
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            left?.plus(bars.left) ?: view.paddingLeft,
            top?.plus(bars.top) ?: view.paddingTop,
            right?.plus(bars.right) ?: view.paddingRight,
            bottom?.plus(if (applyBottomInset) bars.bottom else 0) ?: view.paddingBottom
        )
        return insets
    }
}
