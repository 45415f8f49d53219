package work.constraints2

import work.Logger2

public object ConstraintTrackingTags {
    @JvmField
    public val TAG: String = Logger2.tagWithPrefix("ConstraintTrkngWrkr")
}
