// Stand-in for an unserved SDK holder (R8 name cb.d_2) whose b is run by app.task.DispatchingSuspendLambda case 1.
package cb

class d_2(@JvmField val b: Any?)
