// Stand-in for an unidentified SDK internal (a scope that one ServiceDispatcher constructor takes and
// does not keep); kept only so the merged class compiles.
package scope

interface Scope
