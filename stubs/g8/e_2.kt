// Unidentified R8 class (an event carrying the value e); kept only so tag 1 of
// app.tasks2.TaggedRunnable compiles.
package g8

class e_2(@JvmField val e: Any?)
