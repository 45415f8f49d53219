/*
 * Builds a log message only when invoked: the provider's prices joined with no separator, a space,
 * then a warning that names the product's SKU as lacking a price.
 */
package app.callbacks2

import app.purchases.LogLevel
import com.amazon.device.iap.model.Product

internal class MissingPriceMessage(private val pricesProvider: LogLevel, private val product: Product) : () -> String {
    override fun invoke(): String {
        return pricesProvider.prices.joinToString(separator = "") + " " + "Product %s is missing a price. This is common if you're trying to load a product SKU instead of a subscription term SKU. Make sure you configure the subscription term SKUs in the RevenueCat dashboard.".format(
            product.sku)
    }
}
