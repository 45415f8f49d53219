// Stand-in for an unidentified SDK internal: the counter ServiceDispatcher.createCounter returns.
package counter

class CounterImpl : Counter
