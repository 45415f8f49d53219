package com.fenbevik.my.calendar.databinding

/** The analytics screen's binding; see app.binding. */
typealias FragmentAnalyticsBinding = app.binding.FragmentAnalyticsBinding
