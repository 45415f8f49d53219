// Unidentified R8 class (captured by a merged lambda, no caller in the app names it); kept only so
// case 11 of app.dispatch3.DispatchLambda compiles.
package app.purchases

open class ProductHolder
