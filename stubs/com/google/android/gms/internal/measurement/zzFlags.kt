// Stand-ins for play-services-measurement's phenotype flag holders (zzags ... zzaiv; not served): each
// holder's b.a.a (or b.get()) is its flags object. No flag service is reached, so every flag reads
// its off value (false, 0).
package com.google.android.gms.internal.measurement

class zzFlagRef(@JvmField val a: Any?)
class zzFlagSupplier(@JvmField val a: zzFlagRef) { fun get(): Any? = a.a }

interface zzaij { fun zza(): Boolean }
interface zzaim { fun zza(): Boolean; fun zzb(): Boolean }
interface zzahu { fun zza(): Boolean; fun zzb(): Boolean }
interface zzaia { fun zza(): Boolean }
interface zzaiv { fun zza(): Boolean }
interface zzaip { fun zza(): Boolean }
class zzagt { fun h(): Long = 0L; fun zza(): Long = 0L }
class zzaig { fun K(): Boolean = false }

private object zzOff : zzaij, zzaim, zzahu, zzaia, zzaiv, zzaip {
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
class zzaio { companion object { @JvmField val b = zzFlagSupplier(zzFlagRef(zzOff)) } }
class zzaigSupplier { fun get() = zzaig() }
class zzaif { companion object { @JvmField val b = zzaigSupplier() } }
