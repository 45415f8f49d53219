package com.fenbevik.my.calendar.databinding

/** Delete-by-colour binding; see app.binding. */
typealias FragmentDeleteEventByColorBinding = app.binding.FragmentDeleteEventByColorBinding
