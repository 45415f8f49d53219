// Stand-in for the Firebase app lifecycle listener that Firebase Sessions registers (R8 name p6.a_2;
// not on the class path); kind 11 is the sessions one. It does nothing here.
package p6

class a_2(private val kind: Int)
