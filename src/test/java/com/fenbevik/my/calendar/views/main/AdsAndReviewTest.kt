package com.fenbevik.my.calendar.views.main

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import ads.BannerAdView
import com.fenbevik.minimal.calendar.R
import common.AdCache
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import review.PlayReview
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The ad slots a non-payer meets on opening the app, and the review prompt. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdsAndReviewTest {

    /** A day after install an unpaid user's month screen holds the banner slot; the ad SDK has no fill, so it stays empty. */
    @Test
    fun bannerSlotRunsItsNoFillPathForANonPayer() {
        val activity = reopenAfterDays(3) as MainActivity
        val slot = activity.findViewById<ViewGroup>(R.id.layout_ads)!!
        assertEquals(View.VISIBLE, slot.visibility)
        val banner = slot.getChildAt(0) as BannerAdView
        assertEquals(0, banner.childCount)
        assertFalse(AdCache.ads.containsKey("calendar_banner"))
        // The event-detail rectangle is built (and fails to fill) too.
        assertNotNull(activity.bannerAd)
    }

    /** The same user once premium (the state RevenueCat's entitlement stores): no ad slot. */
    @Test
    fun premiumUserGetsNoAds() {
        val activity = reopenAfterDays(3) { putInt("KEY_PREMIUM_STATE", 0) } as MainActivity
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_ads)!!.visibility)
        assertNull(activity.bannerAd)
    }

    /**
     * The fifth open after the first day asks for a rating; five stars set Play's review prompt
     * for the next start, which shows it through the review library (its fake: no Play Store here).
     */
    @Test
    fun fiveStarsBringPlaysReviewPromptOnTheNextStart() {
        PlayReview.launchedFlows = 0
        reopenAfterDays(2) { putInt("KEY_TIME_OPEN_APP", 4) }
        val stars = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .firstNotNullOf { it.window!!.decorView.findViewById<ViewGroup>(R.id.clStar) }
        AppLauncher.tap(stars.getChildAt(4))
        idle()
        assertTrue(prefs().getBoolean("KEY_NEED_SHOW_OS_REVIEW_NEXT_LAUNCH", false))
        assertEquals(0, PlayReview.launchedFlows)

        AppLauncher.launch()
        assertEquals(1, PlayReview.launchedFlows)
        assertFalse(prefs().getBoolean("KEY_NEED_SHOW_OS_REVIEW_NEXT_LAUNCH", false))
    }

    /** Opens the app once (a first start writes the install time), then again [days] later. */
    private fun reopenAfterDays(days: Long, edit: android.content.SharedPreferences.Editor.() -> Unit = {}): Activity {
        AppLauncher.launch()
        prefs().edit().putLong("KEY_TIME_FIRST_INSTALL", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days))
            .apply(edit).commit()
        return AppLauncher.launch()
    }

    private fun prefs() = AppLauncher.application().let {
        it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
