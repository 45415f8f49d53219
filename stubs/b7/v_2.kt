// Stands in for the Moloco inline-install result callback wrapper (R8 name b7.v_2; not served): holds
// the install result callback (kind 10) that the running install reports to.
package b7

class v_2(@JvmField val a: Any?, @JvmField val kind: Int)
