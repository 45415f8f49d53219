package com.fenbevik.my.calendar.views.setting

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.base.MainBottomSheet
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The settings' web pages and app information, tapped from the month screen's settings icon. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebPagesTest {
    private lateinit var activity: FragmentActivity
    private lateinit var sheet: MainBottomSheet

    @Before
    fun start() {
        activity = AppLauncher.launch() as FragmentActivity
        tap(activity.requireViewById(R.id.icon_right))
        sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<MainBottomSheet>().single()
    }

    private fun settings() = sheet.childFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding

    /** Opens the page of [row]; the address its WebView loads. */
    private fun loadedUrl(row: View): String? {
        tap(row)
        val page = sheet.childFragmentManager.fragments.last() as WebViewFragment
        return shadowOf(page.binding.webView).lastLoadedUrl
    }

    /** FAQ, privacy policy and terms each load their page in the WebView (the FAQ in the display language's page). */
    @Test
    fun faqPrivacyAndTermsLoadTheirPages() {
        assertEquals("https://example.invalid/help/en-us", loadedUrl(settings().itFAQ))
        sheet.childFragmentManager.popBackStack()
        assertEquals("https://example.invalid/privacy", loadedUrl(settings().itPrivacy))
        sheet.childFragmentManager.popBackStack()
        assertEquals("https://example.invalid/tos_en", loadedUrl(settings().itTermsOfService))
    }

    /** The FAQ page's question button asks first, then opens the mail app addressed to support. */
    @Test
    fun aQuestionByMailOpensTheMailApp() {
        val mail = ComponentName("mail.app", "mail.app.Compose")
        shadowOf(activity.packageManager).addActivityIfNotPresent(mail)
        shadowOf(activity.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        loadedUrl(settings().itFAQ)
        val page = sheet.childFragmentManager.fragments.last() as WebViewFragment
        tap(page.binding.toolbar.requireViewById(R.id.tv_left))
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))

        val chooser = shadowOf(activity.application).nextStartedActivity
        val question = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, question.action)
        assertEquals("mailto", question.data!!.scheme)
        assertEquals(listOf("support@studio.example"), question.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    /** App information's licence row opens the licence page in a browser. */
    @Test
    fun appInformationOpensTheLicencePage() {
        tap(settings().itInfo)
        tap(sheet.childFragmentManager.fragments.last().requireView().requireViewById(R.id.is_app_license))
        val chooser = shadowOf(activity.application).nextStartedActivity
        val page = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://example.invalid/license", page.dataString)
    }

    /** Taps as a user does, past the rows' debounce, and lets the page transaction run. */
    private fun tap(view: View) {
        AppLauncher.tap(view, 1050)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
