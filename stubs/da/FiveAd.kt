package da

// Stand-ins for the Five ad SDK's creative type (R8 name da.n_2; a its name) and the ad service
// config (R8 name da.m_2; b the config that ad tokens are read against). Not served.
enum class n_2(@JvmField val a: String) { IMAGE("image"), MOVIE("movie") }

class m_2(@JvmField val b: Any?)
