// Stands in for a Moloco SDK render target (R8 name ni.o0_2; not served); only passed on.
package ni

class o0_2
