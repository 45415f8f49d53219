package com.fenbevik.my.calendar.databinding

/** The binding of activity_main is written once as app.binding.ActivityMainBinding. */
typealias ActivityMainBinding = app.binding.ActivityMainBinding
