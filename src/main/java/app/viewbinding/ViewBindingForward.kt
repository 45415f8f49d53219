package app.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import viewbinding.viewBinding as delegate

/** This package's name for the one view-binding delegate, viewbinding.viewBinding. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T) = delegate(bind)
