package app.analytics

/** Row kinds of the text-size screen's list (ChooseTextSizeAdapter's view types); settings.ui's ItemType aliases it. */
enum class FontTypeItem {
    TypeHeaderFont,
    TypeTextSize,
    TypeFontStyle,
    TypeTextColor
}
