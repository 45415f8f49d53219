package work.constraints

import state.ConstraintsState
import trackers.ConstraintTrackers
import app.cache.sync.WorkSpec
import work.Logger2

class NetworkMeteredController(tracker: ConstraintTrackers) : ConstraintController(tracker) {

    companion object {
        init {
            Logger2.tagWithPrefix("NetworkMeteredCtrlr")
        }
    }

    override fun hasConstraint(workSpec: WorkSpec) =
        workSpec.constraints.networkType == 5

    /**
     * Returns true when isConstrained is false or the network is not metered; a value of any other
     * type throws ClassCastException.
     */
    override fun isConstrained(value: Any): Boolean {
        val state = value as ConstraintsState
        return !state.isConstrained || !state.isMetered
    }
}
