/*
 * Holds a set of conditions for running work as an immutable value: network type, charging, device
 * idle, battery, storage, and content-URI triggers with their delays. equals compares all eight
 * properties and requires exactly the same class, so an instance of a subclass never equals a
 * Constraints.
 */
package work

import ads_mobile_sdk.n_2

class Constraints(
    val requiredNetworkType: Int,
    val requiresCharging: Boolean,
    val requiresDeviceIdle: Boolean,
    val requiresBatteryNotLow: Boolean,
    val requiresStorageNotLow: Boolean,
    val contentTriggerUpdateDelayMillis: Long,
    val contentTriggerMaxDelayMillis: Long,
    val contentUriTriggers: Set<ContentUriTrigger>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Constraints

        if (requiresCharging != other.requiresCharging) return false
        if (requiresDeviceIdle != other.requiresDeviceIdle) return false
        if (requiresBatteryNotLow != other.requiresBatteryNotLow) return false
        if (requiresStorageNotLow != other.requiresStorageNotLow) return false
        if (contentTriggerUpdateDelayMillis != other.contentTriggerUpdateDelayMillis) return false
        if (contentTriggerMaxDelayMillis != other.contentTriggerMaxDelayMillis) return false
        if (requiredNetworkType != other.requiredNetworkType) return false
        if (contentUriTriggers != other.contentUriTriggers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = n_2.F(requiredNetworkType)
        // Each step multiplies by 31 before adding the next field, so the same flag values in
        // different positions give different hashes; each boolean adds 1 or 0.
        result = 31 * result + (if (requiresCharging) 1 else 0)
        result = 31 * result + (if (requiresDeviceIdle) 1 else 0)
        result = 31 * result + (if (requiresBatteryNotLow) 1 else 0)
        result = 31 * result + (if (requiresStorageNotLow) 1 else 0)
        result = 31 * result + contentTriggerUpdateDelayMillis.hashCode()
        result = 31 * result + contentTriggerMaxDelayMillis.hashCode()
        result = 31 * result + contentUriTriggers.hashCode()
        return result
    }

    companion object {
        /**
         * Shared default with no requirements: every boolean is false, both content-trigger delays
         * are -1, and there are no URI triggers.
         */
        val NONE = Constraints(1, false, false, false, false, -1, -1, setOf())
    }
}
