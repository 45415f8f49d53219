/*
 * Holds one widget's saved opacity and checked font-size radio id, serialized as JSON.
 */
package com.fenbevik.my.calendar.views.calendarwidget.settingWidget

import kotlinx.serialization.Serializable

@Serializable
data class DataSettingWidget(val opacity: Int, val indexFontSize: Int) {
}
