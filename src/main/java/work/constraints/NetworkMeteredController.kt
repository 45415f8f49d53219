/*
 * Flags work whose constraints carry network type code 5, and treats it as constrained unless the
 * tracked network state has both isConstrained and isMetered set.
 */
package work.constraints

import androidx.work.impl.constraints.NetworkState as ConstraintsState
import androidx.work.impl.model.WorkSpec
import androidx.work.Logger as Logger2

class NetworkMeteredController(tracker: ConstraintTrackers) : ConstraintController(tracker) {

    companion object {
        init {
            Logger2.tagWithPrefix("NetworkMeteredCtrlr")
        }
    }

    override fun hasConstraint(workSpec: WorkSpec) =
        workSpec.constraints.networkType == 5

    override fun isConstrained(value: Any): Boolean {
        val state = value as ConstraintsState
        return !state.isConstrained || !state.isMetered
    }
}
