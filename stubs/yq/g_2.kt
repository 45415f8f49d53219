// Stands in for the Moloco native asset load parameters (R8 name yq.g_2; not served).
package yq

class g_2
