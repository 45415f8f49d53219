package app.billing

// Part of the library code merged into app.util3.SharedUtils (Play Billing's QueryProductDetailsParams and its Product builder, as RevenueCat builds them).
class ProductEntry {
    var productId: String? = null
    var productType: String? = null

    fun build(): ProductEntry = this
}

class ProductQuery() {
    var productList: List<ProductEntry>? = null
        private set

    constructor(builder: ProductQuery) : this() {
        productList = builder.productList
    }

    fun setProductList(list: List<ProductEntry>) {
        productList = list
    }
}
