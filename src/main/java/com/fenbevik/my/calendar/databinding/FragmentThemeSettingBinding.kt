package com.fenbevik.my.calendar.databinding

/** The theme screen's binding under the name ThemeSettingFragment imports; see app.binding. */
typealias FragmentThemeSettingBinding = app.binding.FragmentThemeSettingBinding
