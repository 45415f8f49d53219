// Stand-in for Firebase Crashlytics' UserMetadata (not served): a the session id, b its metadata
// store (mj.g_2), cache the rollouts cache, executors its worker executors.
package rolloutstate

class RolloutCore(@JvmField val a: String?, @JvmField val b: Any?, @JvmField val cache: Any?, @JvmField val executors: Any?)
