/*
 * Wraps a header string as a row of the title view type.
 */
package torrilin

data class TitleItem(val title: String) : BaseAdapterHolder(ItemType.Title) {
    override fun toString(): String = "Title(title=$title)"
}
