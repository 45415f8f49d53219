/*
 * Gives this package three ways to get the view-binding delegate from viewbinding.viewBinding:
 * from a fragment, from a plain call that takes the fragment, and from an activity.
 */
package bindingdelegates

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.calendar.base.BaseActivity
import viewbinding.viewBinding as delegate

/** This package's name for the one view-binding delegate, viewbinding.viewBinding. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T) = delegate(bind)
/**
 * The extension above has the same JVM signature, since its receiver becomes the first parameter;
 * a different JVM name avoids that clash.
 */
@JvmName("viewBindingOf")
fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T) = fragment.delegate(bind)
/**
 * Activities pass an inflate factory that takes a LayoutInflater, not a bind function that takes a
 * View.
 */
fun <T : ViewBinding> BaseActivity.viewBinding(inflate: (LayoutInflater) -> T) = delegate(inflate)
