package app.views

import android.widget.RemoteViews
import app.util.Helpers

// The schedule widget rows' names for Helpers' RemoteViews calls.
fun RemoteViews.setStyledText(viewId: Int, text: String, style: Int) = Helpers.setStyledText(this, viewId, text, style)

fun RemoteViews.setTintColor(viewId: Int, color: Int) = Helpers.setTint(this, viewId, color)
