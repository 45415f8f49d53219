package app.calendar.ext

import android.view.View
import extensions.gone as goneImpl
import extensions.visible as visibleImpl
import extensions.setPaddingInsets as insetsImpl

/** This package's names for the one view helpers in extensions/ViewExtensions.kt. */
fun View.setVisible() = visibleImpl()
