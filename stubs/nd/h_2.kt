// Stands in for the Five ad SDK's collected signal of one slot (R8 name nd.h_2; not served): the
// request, the remote config, the slot's config entry (c) and the watermarks.
package nd

class h_2(@JvmField val a: sa.i_2.Request, @JvmField val b: eb.a_2, @JvmField val c: Any?, @JvmField val d: Any?)
