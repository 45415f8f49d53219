// Stand-in for an unidentified SDK internal (a counter that ServiceDispatcher's CounterFactory
// creates); no member is called, kept only so the merged class compiles.
package counter

interface Counter
