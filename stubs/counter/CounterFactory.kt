// Stand-in for an unidentified SDK internal that R8 merged into app.analytics2.ServiceDispatcher;
// kept only so the merged class compiles.
package counter

interface CounterFactory {
    fun createCounter(n: Int, n2: Int): Counter
}
