// Stand-in for the UMP consent SDK's R8-renamed byte string zzpm (its shaded protobuf ByteString; not
// served), with the two members app.context.Utils.escapeBytes reads: d() = size, b(index) = byte at index.
package com.google.android.gms.internal.consent_sdk

abstract class zzpm {
    abstract fun d(): Int

    abstract fun b(index: Int): Byte
}
