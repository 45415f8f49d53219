// Stand-in for a Google Analytics for Firebase internal (play-services-measurement is not served by
// any registry): an upload row's status update (status, row id, extra value).
package com.google.android.gms.measurement.internal

class zzaf(@JvmField val status: Int, @JvmField val rowId: Long, @JvmField val extra: Any?)
