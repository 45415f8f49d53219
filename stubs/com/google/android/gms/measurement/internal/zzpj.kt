// Stand-in for a Google Analytics for Firebase internal (play-services-measurement is not served by
// any registry): a queued upload batch, of which app.util4.MultiHolder reads the row id.
package com.google.android.gms.measurement.internal

class zzpj(@JvmField val a: Long)
