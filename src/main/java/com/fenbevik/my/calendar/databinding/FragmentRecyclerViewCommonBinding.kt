package com.fenbevik.my.calendar.databinding

/** fragment_recycler_view_common is bound by app.binding.ChooseTickBinding (same layout, same views). */
typealias FragmentRecyclerViewCommonBinding = app.binding.ChooseTickBinding
