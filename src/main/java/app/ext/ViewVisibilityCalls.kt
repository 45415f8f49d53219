package app.ext

import android.view.View

// The call form ToolbarCustom uses (visible(view) / gone(view)) for the View.visible()/gone() above.
fun visible(view: View) = view.visible()

fun gone(view: View) = view.gone()
