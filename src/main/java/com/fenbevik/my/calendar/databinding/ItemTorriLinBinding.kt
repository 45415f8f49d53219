package com.fenbevik.my.calendar.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TitleItemBinding
import com.fenbevik.minimal.calendar.R

/** item_torri_lin: a holiday row (tv_holiday) with its bottom divider, held as a TitleItemBinding. */
object ItemTorriLinBinding {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TitleItemBinding {
        val root = inflater.inflate(R.layout.item_torri_lin, parent, attachToParent) as ConstraintLayout
        return TitleItemBinding(root, root.requiredView(R.id.tv_holiday), root.requiredView(R.id.v_bottom_divider), 0)
    }
}
