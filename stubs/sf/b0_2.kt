// Stand-in for Firebase Crashlytics' Settings.FeatureFlagData (R8 name b0_2 in package sf, which also
// holds Mobile Ads stand-ins; crashlytics is not on the class path).
package sf

class b0_2(@JvmField val collectReports: Boolean, @JvmField val collectAnrs: Boolean, @JvmField val collectBuildIds: Boolean, @JvmField val kind: Int)
