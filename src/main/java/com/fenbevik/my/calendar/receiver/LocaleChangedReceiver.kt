/*
 * After a locale change, this re-registers the high-importance channel "NOTIFICATION_CHANNEL_01"
 * with its name read from the current resources. The system settings then show the channel name in
 * the new language.
 */
package com.fenbevik.my.calendar.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.fenbevik.minimal.calendar.R

class LocaleChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Every other action, and a null intent, leave without doing anything.
        if (intent?.action != android.content.Intent.ACTION_LOCALE_CHANGED) return
        val nm = context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        val channel = NotificationChannel(
            "NOTIFICATION_CHANNEL_01",
            context?.getString(R.string.onSettingsApp_name_notification_channel),
            NotificationManager.IMPORTANCE_HIGH
        )
        // Creating a channel whose ID already exists updates its name but keeps the settings the
        // user changed; with a null context, nm is null and nothing is registered.
        nm?.createNotificationChannel(channel)
    }
}
