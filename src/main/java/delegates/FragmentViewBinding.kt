package delegates

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import viewbinding.viewBinding

/** This package's name for the one view-binding delegate, viewbinding.viewBinding. */
fun <T : ViewBinding> Fragment.fragmentViewBinding(bind: (View) -> T) = viewBinding(bind)
