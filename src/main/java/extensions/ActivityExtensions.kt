package extensions

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenbevik.minimal.calendar.R
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize

object ActivityExtensions {
    /**
     * An inline adaptive banner size [widthDp] wide (the screen width when null), at most
     * [maxHeightDp] tall.
     */
    @JvmStatic
    fun createInlineAdSize(activity: Activity, inline: Boolean, widthDp: Int?, maxHeightDp: Int): AdSize {
        val metrics = activity.resources.displayMetrics
        val width = widthDp ?: (metrics.widthPixels / metrics.density).toInt()
        return AdSize.getInlineAdaptiveBannerAdSize(width, maxHeightDp)
    }

    /** The screen on top: the last fragment of the nav host (an open sheet over the calendar). */
    @JvmStatic
    fun findCurrentFragment(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.fragments?.lastOrNull()
}
