/*
 * Wraps one HolidayItem as a row of the item view type.
 */
package torrilin

data class RegionItem(val holiday: HolidayItem) : BaseAdapterHolder(ItemType.Item) {
    override fun toString(): String = "Region(holiday=$holiday)"
}
