package databinding

/** The event detail sheet's binding under LongClickListener's name. */
typealias EventDetailBinding = app.binding.FragmentEventDetailBinding
