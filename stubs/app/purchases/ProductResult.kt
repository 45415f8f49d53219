// Unidentified R8 class (made by a merged lambda from a ProductHolder and a kind); kept only so
// case 11 of app.dispatch3.DispatchLambda compiles.
package app.purchases

class ProductResult(@JvmField val holder: ProductHolder, @JvmField val kind: Int)
