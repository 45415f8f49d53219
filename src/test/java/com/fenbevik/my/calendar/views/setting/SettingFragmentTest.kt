package com.fenbevik.my.calendar.views.setting

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.base.MainBottomSheet
import com.fenbevik.my.calendar.views.setting.backup.BackupFragment
import com.fenbevik.my.calendar.views.setting.design.DesignFragment
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment
import com.fenbevik.my.calendar.views.setting.general.appinfor.AppInforFragment
import app.subscription.SubscriptionPlanFragment
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingFragmentTest {

    /** The month screen's settings icon opens the settings sheet; each of its rows opens its page on it. */
    @Test
    fun settingsOpenFromTheMonthScreenAndEachRowOpensItsPage() {
        val sheet = openSettings(AppLauncher.launch() as FragmentActivity)
        val rows = sheet.childFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding
        val pages = listOf(
            rows.itCalendarGeneral to GeneralSettingFragment::class.java,
            rows.itTheme to DesignFragment::class.java,
            rows.itBackUp to BackupFragment::class.java,
            rows.itFAQ to WebViewFragment::class.java,
            rows.itInfo to AppInforFragment::class.java,
            rows.itSP03ChangePlan to SubscriptionPlanFragment::class.java,
        )
        for ((row, page) in pages) {
            tap(row)
            assertEquals(page, sheet.childFragmentManager.fragments.last().javaClass)
            sheet.childFragmentManager.popBackStack()
            idle()
        }
    }

    private fun openSettings(activity: FragmentActivity): MainBottomSheet {
        tap(activity.findViewById(R.id.icon_right)!!)
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        return host.childFragmentManager.fragments.filterIsInstance<MainBottomSheet>().single()
    }

    /** Taps past the rows' 400 ms debounce and lets the page transaction run. */
    private fun tap(view: View) {
        Thread.sleep(450)
        view.performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
