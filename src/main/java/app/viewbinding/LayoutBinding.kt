package app.viewbinding

/** The binding type FragmentViewBindingDelegate holds: AndroidX's ViewBinding. */
typealias LayoutBinding = androidx.viewbinding.ViewBinding
