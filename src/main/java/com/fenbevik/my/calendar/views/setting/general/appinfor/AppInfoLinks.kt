package com.fenbevik.my.calendar.views.setting.general.appinfor

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The activity hosting the app-info screens; null while the fragment is detached. */
val Fragment.requestActivity: FragmentActivity? get() = activity

/** Opens [url] in a browser app, [title] heading the chooser; nothing happens when no app can show it. */
fun FragmentActivity.linkToWebPage(url: String, title: String) {
    try {
        startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), title))
    } catch (e: ActivityNotFoundException) {
    }
}

/** The system's details page of this app. */
fun FragmentActivity.openSettingsAppInfo() =
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
