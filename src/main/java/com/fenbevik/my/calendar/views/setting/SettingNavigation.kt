package com.fenbevik.my.calendar.views.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.cache.sync.AppUtils
import app.calendar.sync.SettingClickAction
import navigation.FragmentNavigator

/*
 * The settings hub's navigation, as SettingFragment calls it. The pages app.calendar.sync.SettingClickAction
 * opens (plan, general, design, backup, FAQ, app info) go through it; the fragment manager argument is
 * not needed because the pages are pushed onto the sheet holding the fragment.
 */

fun SettingFragment.openSubscriptionSettings() { SettingClickAction(this, 8).invoke(null) }

fun SettingFragment.showGeneralSetting(fragmentManager: FragmentManager) { SettingClickAction(this, 9).invoke(null) }

fun SettingFragment.showDesignSetting(fragmentManager: FragmentManager) { SettingClickAction(this, 10).invoke(null) }

fun SettingFragment.showBackUp(fragmentManager: FragmentManager) { SettingClickAction(this, 11).invoke(null) }

fun SettingFragment.showAppInfo(fragmentManager: FragmentManager) { SettingClickAction(this, 13).invoke(null) }

/** Opens the in-app web page named [webViewName] (HelpFaq, PrivacyPolicy, TermOfService). */
fun SettingFragment.showSettingWeb(webViewName: String, fragmentManager: FragmentManager) {
    FragmentNavigator.navigate(this, WebViewFragment.newInstance(webViewName), null, 14)
}

/** The web page screen for [webViewName], the name WebViewFragment reads from its arguments. */
fun WebViewFragment.Companion.newInstance(webViewName: String): WebViewFragment =
    WebViewFragment().apply { arguments = bundleOf(WebViewFragment.EXTRA_KEY_WEB_VIEW_NAME to webViewName) }

/** The developer's page on the store; nothing happens when no app can show it. */
fun SettingFragment.openDeveloperPage() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Fenbevik")))
    } catch (e: ActivityNotFoundException) {
    }
}

/** Shares the app's store link through the system chooser. */
fun SettingFragment.shareApp() {
    val link = "https://play.google.com/store/apps/details?id=" + requireContext().packageName
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, link)
    }
    startActivity(Intent.createChooser(send, null))
}

/** The app's own store listing. */
fun SettingFragment.openStorePage() {
    AppUtils.openStoreListing(requireActivity(), requireContext().packageName, true)
}
