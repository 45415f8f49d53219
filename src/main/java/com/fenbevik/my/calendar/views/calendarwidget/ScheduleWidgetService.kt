/*
 * Backs a schedule list widget: the host binds to this service, and onGetViewFactory returns a
 * ScheduleWidgetFactory built on it. onCreate injects the settings store and event repository from
 * the Hilt component before calling super.onCreate. generatedComponent creates that component
 * lazily, under a lock.
 */
package com.fenbevik.my.calendar.views.calendarwidget

import android.content.Intent
import android.widget.RemoteViewsService

import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import app.di.ContextHolder

import app.cache.sync.TaggedHolder

import widgets.ScheduleWidgetServiceInjector
import app.widget.ScheduleWidgetFactory

import calendar.settings.SettingsStore
import com.fenbevik.my.calendar.data.database.event.EventEntity

class ScheduleWidgetService : RemoteViewsService(), GeneratedComponentManager<Any> {
    @Volatile private var component: ServiceComponentManager? = null

    lateinit var sharePreferenceStore: SettingsStore
    lateinit var eventRepository: TaggedHolder

    private val lock = Any()
    private var initialized = false
    var events: List<EventEntity> = emptyList()

    override fun generatedComponent(): Any {
        // Double-checked locking so that only one ServiceComponentManager is ever created.
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component = ServiceComponentManager(this)
                }
            }
        }
        return component!!.generatedComponent()
    }

    override fun onCreate() {
        if (!initialized) {
            initialized = true
            val appComponent = (generatedComponent() as ScheduleWidgetServiceInjector as ContextHolder).component
            sharePreferenceStore = appComponent.createPrefsStore()
            eventRepository = appComponent.createEventRepository()
        }
        super.onCreate()
    }

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
    // A null intent and a missing extra both give the regular layout.
    val isSmall = intent?.getBooleanExtra(
        "KEY_IS_SMALL_LAYOUT", false
    ) ?: false
    return ScheduleWidgetFactory(this, applicationContext, isSmall)
}
}
