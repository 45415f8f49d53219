// Stand-in for Firebase Crashlytics' settings FeatureFlagData (firebase-crashlytics is not on the
// class path): which collections are on, as ServiceDispatcher's default settings build it.
package conditions

class RetryCondition(
    @JvmField val collectReports: Boolean,
    @JvmField val collectAnrs: Boolean,
    @JvmField val collectBuildIds: Boolean,
    @JvmField val version: Int
)
