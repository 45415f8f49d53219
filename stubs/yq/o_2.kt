// Stands in for the Moloco native ad load parameters (R8 name yq.o_2; not served).
package yq

class o_2
