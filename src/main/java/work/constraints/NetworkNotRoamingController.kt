/*
 * Flags work whose constraints carry network type code 4, and treats it as constrained while the
 * tracked network state lacks isConstrained or isNotRoaming; a value that is not a network state
 * makes the cast throw.
 */
package work.constraints

import androidx.work.impl.constraints.NetworkState as ConstraintsState
import androidx.work.impl.model.WorkSpec
import androidx.work.Logger as Logger2

/**
 * A [ConstraintController] for tracking whether the network is not roaming.
 */
class NetworkNotRoamingController(tracker: ConstraintTrackers) : ConstraintController(tracker) {

    companion object {
        init {
            Logger2.tagWithPrefix("NetworkNotRoamingCtrlr")
        }
    }

    override fun hasConstraint(workSpec: WorkSpec) =
        workSpec.constraints.networkType == 4

    override fun isConstrained(value: Any): Boolean {
        val state = value as ConstraintsState
        return !state.isConstrained || !state.isNotRoaming
    }
}
