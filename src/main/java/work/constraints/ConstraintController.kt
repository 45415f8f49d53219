package work.constraints

import androidx.work.Constraints
import androidx.work.WorkInfo
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.controllers.BaseConstraintController
import androidx.work.impl.constraints.trackers.ConstraintTracker

/** The tracker these controllers are built over, as WorkManager hands it (of any tracked value). */
typealias ConstraintTrackers = ConstraintTracker<Any>

/**
 * WorkManager's constraint controller as the controllers here extend it (the served
 * [BaseConstraintController]); they override no stop reason.
 */
abstract class ConstraintController(tracker: ConstraintTrackers) : BaseConstraintController<Any>(tracker) {
    override val reason: Int get() = WorkInfo.STOP_REASON_UNKNOWN
}

// The served Constraints and NetworkState under the names these controllers read: network types
// count from 1 (NOT_REQUIRED) in NetworkType's order; "unmetered" is the validated flag the
// connected check reads.
internal val Constraints.batteryNotLow: Boolean get() = requiresBatteryNotLow()
internal val Constraints.storageNotLow: Boolean get() = requiresStorageNotLow()
internal val Constraints.charging: Boolean get() = requiresCharging()
internal val Constraints.networkType: Int get() = requiredNetworkType.ordinal + 1
internal val NetworkState.isConstrained: Boolean get() = isConnected
internal val NetworkState.isUnmetered: Boolean get() = isValidated
