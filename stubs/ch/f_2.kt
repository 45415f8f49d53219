// Stand-in for an unserved SDK holder (R8 name ch.f_2) whose lazy value a is warmed up by
// app.task.DispatchingSuspendLambda's default branch.
package ch

class f_2(@JvmField val a: Lazy<Any?>)
