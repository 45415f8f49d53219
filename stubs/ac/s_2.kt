// Stands in for a Moloco SDK template playlist holder (R8 name ac.s_2; not served); only passed on.
package ac

class s_2
