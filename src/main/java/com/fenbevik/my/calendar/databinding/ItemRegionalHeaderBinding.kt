package com.fenbevik.my.calendar.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.binding.MultiTypeBinding
import com.fenbevik.minimal.calendar.R

/** item_regional_header: a single TextView row, held as a type-2 (TextView root) MultiTypeBinding. */
object ItemRegionalHeaderBinding {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MultiTypeBinding {
        val root = inflater.inflate(R.layout.item_regional_header, parent, attachToParent) as TextView
        return MultiTypeBinding(root, root, 2)
    }
}
