// Stand-ins for R8-renamed parts of the next-gen Google Mobile Ads SDK's signal ("gass") service client
// (not served) that app.util2.ResourceHolder calls: lz0 (the service client), qk_2 / fs / uh_2 (the
// service interface, binder proxy base and proxy), pz0 / rz0 (request and response parcels), fh_2 (the
// response message and its builder), er0 (extension registry), np1 (parse failure). The client never
// connects, no binder call is made and nothing is parsed.
package ads_mobile_sdk

import android.content.Context
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import com.google.android.gms.common.internal.BaseGmsClient

class lz0(
    version: Int,
    context: Context,
    looper: Looper,
    connectionCallbacks: BaseGmsClient.BaseConnectionCallbacks,
    failedListener: BaseGmsClient.BaseOnConnectionFailedListener,
) {
    val service: Any? = null
    val isConnected: Boolean = false
    val isConnecting: Boolean = false

    /** Never connects: the callbacks are not called. */
    fun checkAvailabilityAndConnect() {}

    fun disconnect() {}
}

interface qk_2

open class fs(@JvmField val b: String) {
    /** No binder call is made here. */
    fun a(data: Parcel, code: Int): Parcel = throw RemoteException("signal service not available")
}

class uh_2(descriptor: String) : fs(descriptor), qk_2

class pz0(@JvmField val a: Int, @JvmField val b: String?, @JvmField val c: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(a)
        dest.writeString(b)
        dest.writeString(c)
    }
}

class rz0(@JvmField var b: fh_2?, @JvmField var c: ByteArray?) {
    fun a() {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<rz0> = object : Parcelable.Creator<rz0> {
            override fun createFromParcel(source: Parcel): rz0 = rz0(null, source.createByteArray())

            override fun newArray(size: Int): Array<rz0?> = arrayOfNulls(size)
        }
    }
}

class fh_2 {
    class Builder {
        fun d(value: Long): Builder = this

        fun b(): fh_2 = fh_2()
    }

    companion object {
        @JvmStatic
        fun D(): Builder = Builder()

        /** Parses nothing: stands in for the message parser. */
        @JvmStatic
        fun a(bytes: ByteArray?, registry: er0): fh_2 = throw np1()
    }
}

class er0 {
    companion object {
        @JvmStatic
        fun a(): er0 = er0()
    }
}

class np1 : Exception()
