// Stand-in for a Moloco SDK (not served) request option type (R8 name zp.e_2; the "timestamp" its
// tracking POSTs carry). Only passed along; no members are called.
package zp

class e_2
