/*
 * Runs five WorkManager constraint checks in one class, selected by kind. Kinds 0, 1 and any other
 * kind read boolean flags on the work's constraints, while kinds 2 and 3 compare network type
 * codes and judge a network state.
 */
package work.constraints

import android.os.Build
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState as ConstraintsState

class ConstraintCheck(
    tracker: ConstraintTrackers,
    private val kind: Int
) : ConstraintController(tracker) {

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return when (kind) {
            0 -> workSpec.constraints.batteryNotLow
            1 -> workSpec.constraints.storageNotLow
            2 -> workSpec.constraints.networkType == 2
            // Kind 3 also matches network type code 6, but only on API 30 and above.
            3 -> workSpec.constraints.networkType == 3 ||
                    (Build.VERSION.SDK_INT >= 30 && workSpec.constraints.networkType == 6)
            else -> workSpec.constraints.charging
        }
    }

    /**
     * Kinds 2 and 3 expect a network state and all other kinds a Boolean, and a wrong type throws
     * ClassCastException; for Boolean kinds, false means constrained.
     */
    override fun isConstrained(value: Any): Boolean {
        return when (kind) {
            2 -> {
                val state = (value as ConstraintsState)
                !state.isConstrained || !state.isUnmetered
            }
            3 -> {
                val state = (value as ConstraintsState)
                !state.isConstrained || state.isMetered
            }
            else -> !(value as Boolean)
        }
    }
}
