// Stand-in for a Google Analytics for Firebase internal (play-services-measurement is not served by
// any registry): an sGTM upload row (row id f, its extra value k) as app.util4.MultiHolder reads it.
package com.google.android.gms.measurement.internal

class zzom(@JvmField val f: Long, @JvmField val k: Any?)
