package com.fenbevik.my.calendar.databinding

import android.view.View

/** The hand-written bindings' lookup: a required child, or the error a generated binding throws. */
internal fun <T : View> View.requiredView(id: Int): T =
    findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
