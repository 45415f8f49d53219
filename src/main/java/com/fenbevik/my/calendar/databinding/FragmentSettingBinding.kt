package com.fenbevik.my.calendar.databinding

/** The settings hub's binding under SettingBinder's name; see app.binding. */
typealias FragmentSettingBinding = app.binding.SettingBinding
