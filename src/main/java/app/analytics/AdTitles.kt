package app.analytics

object AdTitles {
    /** Chinese lunar day names, indexed by day of month (index 0 and 1 unused: day 1 shows the month). */
    val lunarDayNames = listOf(
        "", "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
        "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
        "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十",
    )

    /** Chinese lunar month names, index 0 = first month. */
    val lunarMonthNames = listOf(
        "正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月",
    )

    /** Titles of the other-apps rows in the settings hub (fragment_setting's ll_series_app, in order). */
    val titleIds = listOf(
        com.fenbevik.minimal.calendar.R.string.other_app_memo,
        com.fenbevik.minimal.calendar.R.string.other_app_money_note,
        com.fenbevik.minimal.calendar.R.string.other_app_qr_code,
        com.fenbevik.minimal.calendar.R.string.other_app_scalendar,
        com.fenbevik.minimal.calendar.R.string.other_app_simple_todo,
    )

    /** Time-picker intervals in minutes; KEY_TIME_INTERVAL_SETTING stores one of them (5 by default). */
    val timeIntervals = listOf(1, 5, 10, 15, 20, 30, 60)
}
