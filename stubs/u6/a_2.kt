// Stand-in for play-services-measurement's flag reader interface (R8 name u6.a_2; not served):
// zza() reads one flag.
package u6

interface a_2 {
    fun zza(): Any?
}
