package com.fenbevik.my.calendar.databinding

/** The web page screen's binding under WebViewBindingFunction's name; see app.binding. */
typealias FragmentWebviewBinding = app.binding.WebViewBinding
