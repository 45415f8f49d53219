package app.futures

// Part of the library code merged into app.util3.SharedUtils (the waiter, listener and future nodes of Guava's AbstractFuture).
open class ResultWaiter

open class ResultListener

open class PendingResult
