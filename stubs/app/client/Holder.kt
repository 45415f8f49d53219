package app.client

// Stands in for a Cronet counter holder (not on the class path) that a posted task increments.
class Holder {
    @JvmField
    var counter = 0
}
