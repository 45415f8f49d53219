// Stand-ins for play-services-measurement's phenotype flag holders (zzags ... zzaiv; not served): each
// holder's b.a.a (or b.get()) is its flags object. No flag service is reached, so every flag reads
// its off value (false, 0).
package com.google.android.gms.internal.measurement

class zzFlagRef(@JvmField val a: Any?)
class zzFlagSupplier(@JvmField val a: zzFlagRef) { fun get(): Any? = a.a }

interface zzaij { fun zza(): Boolean }
interface zzaim { fun zzb(): Boolean }
interface zzahu { fun zza(): Boolean }
interface zzaia { fun zza(): Boolean }
interface zzaiv { fun zza(): Boolean }
class zzagt { fun h(): Long = 0L }

private object zzOff : zzaij, zzaim, zzahu, zzaia, zzaiv {
    override fun zza() = false
    override fun zzb() = false
}

class zzaii { companion object { @JvmField val b = zzFlagSupplier(zzFlagRef(zzOff)) } }
class zzail { companion object { @JvmField val b = zzFlagSupplier(zzFlagRef(zzOff)) } }
class zzaht { companion object { @JvmField val b = zzFlagSupplier(zzFlagRef(zzOff)) } }
class zzahz { companion object { @JvmField val b = zzFlagSupplier(zzFlagRef(zzOff)) } }
class zzaiu { companion object { @JvmField val b = zzFlagSupplier(zzFlagRef(zzOff)) } }
class zzagtSupplier { fun get() = zzagt() }
class zzags { companion object { @JvmField val b = zzagtSupplier() } }
