package torrilin

/** Row kinds of the regional-holiday list: a section title or a selectable holiday calendar. */
enum class ItemType(val viewType: Int) {
    Title(0),
    Item(1),
}
