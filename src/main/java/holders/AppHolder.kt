package holders

// Hilt's InternalFactoryFactory pair as app.di.FlagsModule builds it: the view-model keys and the
// view-model component builder (kind 14), or the component and its dependency (kind 15).
class AppHolder(@JvmField val keys: Any?, @JvmField val builder: Any?, val flag: Boolean, val kind: Int)
