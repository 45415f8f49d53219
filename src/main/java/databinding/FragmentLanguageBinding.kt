package databinding

/** The language screen's binding; see app.binding. */
typealias FragmentLanguageBinding = app.binding.FragmentLanguageBinding
