// Stand-in for a billing library's replacement-mode enum under R8's names (not in the served
// RevenueCat 9.19): the five constants app/serialization/DefaultingSerializer.kt decodes.
package app.model

enum class StoreReplacementMode { FIRST, SECOND, THIRD, FOURTH, FIFTH }
