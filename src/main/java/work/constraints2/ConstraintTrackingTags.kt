/*
 * Holds one log tag, built once by passing a fixed string to WorkManager's Logger.tagWithPrefix.
 */
package work.constraints2

import androidx.work.Logger as Logger2

public object ConstraintTrackingTags {
    @JvmField
    public val TAG: String = Logger2.tagWithPrefix("ConstraintTrkngWrkr")
}
