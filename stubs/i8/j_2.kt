package i8

// Stands in for the Five ad SDK's asset cache (R8 name i8.j_2; not served): b the asset
// repository, c the registry of live loader sets.
class j_2(@JvmField val b: com.five_corp.ad.internal.AssetRepository, @JvmField val c: com.five_corp.ad.internal.LoaderRegistry)
