package com.fenbevik.my.calendar.databinding

/** The app-info screen's five rows and toolbar: app.binding.SettingsBinding. */
typealias FragmentAppInformationBinding = app.binding.SettingsBinding
