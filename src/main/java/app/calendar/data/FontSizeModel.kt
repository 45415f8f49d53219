package app.calendar.data

import android.graphics.Color
import androidx.annotation.StringRes
import app.analytics.FontTypeItem

data class FontSizeModel(
    @param:StringRes val nameFontSizeResource: Int,
    val dayTitleSize: Int? = null,
    val eventTitleSize: Int? = null,
    val timeEventSize: Int? = null,
    val colorTextInLabel: Color? = null,
    val index: Int? = null,
    val typeItem: FontTypeItem? = null
) {
    // Header entry: only the name resource, typed as a header font item
    constructor(nameFontSizeResource: Int) : this(
        nameFontSizeResource,
        typeItem = FontTypeItem.TypeHeaderFont
    )
}
