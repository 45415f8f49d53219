/*
 * Base type that keeps the ItemType given at construction in delegate.
 */
package torrilin;

public abstract class BaseAdapterHolder {
    public final ItemType delegate;

    public BaseAdapterHolder(ItemType itemType) {
        this.delegate = itemType;
    }
}
