package viewext

import android.view.View
import extensions.gone as goneImpl
import extensions.visible as visibleImpl
import extensions.setPaddingInsets as insetsImpl

/** This package's names for the one view helpers in extensions/ViewExtensions.kt (useNav: the
 * navigation bar counts in the bottom inset). */
fun View.gone() = goneImpl()
fun View.visible() = visibleImpl()
fun View.beGone() = goneImpl()
fun View.beVisible() = visibleImpl()
fun View.setPaddingInsets(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null, statusBar: Boolean = true, isMargin: Boolean = false, adjustForIme: Boolean = false, systemBottom: Boolean = true, extraBotSpace: Int = 0, useNav: Boolean = true, extraStartSpace: Int = 0, extraEndSpace: Int = 0, isScrollable: Boolean = false) =
    insetsImpl(left, top, right, bottom, statusBar, isMargin, adjustForIme, systemBottom && useNav, extraBotSpace, extraStartSpace, extraEndSpace, isScrollable)
