package com.fenbevik.my.calendar.databinding

/** Delete-by-period binding; see app.binding. */
typealias FragmentDeleteEventByPeriodBinding = app.binding.FragmentDeleteEventByPeriodBinding
