package com.fenbevik.my.calendar.databinding

/** The wallpaper screen's binding; see app.binding. */
typealias FragmentWallpaperBinding = app.binding.FragmentWallpaperBinding
