// Stand-in for play-services-measurement's flag-value supplier interface (not on the class path):
// zza() reads one phenotype flag.
package com.google.android.gms.stats

interface zzd {
    fun zza(): Any?
}
