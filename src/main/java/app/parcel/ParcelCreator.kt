/*
 * Implements Parcelable.Creator for thirty types selected by the kind number. newArray and
 * createFromParcel switch on the same kind: values 0 to 28 each have a case, and any other value
 * falls to the r_2 case. Most cases pass the parcel to a constructor. The cases that read fields
 * inline must read them in exactly the order and types they were written, or later values shift.
 */
package app.parcel

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import m4.d0_2
import mo.r_2
import mo.w_2

/**
 * The kind is fixed at construction, so each instance always produces the same type.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            // @formatter:off
            0 -> arrayOfNulls<b_2>(size)
            1 -> arrayOfNulls<c_2>(size)
            2 -> arrayOfNulls<d_2>(size)
            3 -> arrayOfNulls<e_2>(size)
            4 -> arrayOfNulls<f_2>(size)
            5 -> arrayOfNulls<g_2>(size)
            6 -> arrayOfNulls<l>(size)
            7 -> arrayOfNulls<m_2>(size)
            8 -> arrayOfNulls<n_2>(size)
            9 -> arrayOfNulls<o_2>(size)
            10 -> arrayOfNulls<p_2>(size)
            11 -> arrayOfNulls<kd.a_2>(size)
            12 -> arrayOfNulls<kd.b_2>(size)
            13 -> arrayOfNulls<kd.d_2>(size)
            14 -> arrayOfNulls<kd.c_2>(size)
            15 -> arrayOfNulls<kd.e_2>(size)
            16 -> arrayOfNulls<kg.a_2>(size)
            17 -> arrayOfNulls<kh.b_2>(size)
            18 -> arrayOfNulls<ld.a_2>(size)
            19 -> arrayOfNulls<ld.e_2>(size)
            20 -> arrayOfNulls<ld.f_2>(size)
            21 -> arrayOfNulls<ld.i_2>(size)
            22 -> arrayOfNulls<ld.j_2>(size)
            23 -> arrayOfNulls<m4.m_2>(size)
            24 -> arrayOfNulls<m4.l>(size)
            25 -> arrayOfNulls<d0_2>(size)
            26 -> arrayOfNulls<md.a_2>(size)
            27 -> arrayOfNulls<mo.m_2>(size)
            28 -> arrayOfNulls<mo.p_2>(size)
            else -> arrayOfNulls<r_2>(size)
            // @formatter:on
        } as Array<Any?>
    }

    override fun createFromParcel(parcel: Parcel): Any? {
        return when (kind) {
            0 -> b_2(parcel)
            1 -> c_2(parcel)
            2 -> d_2(parcel)
            3 -> e_2(parcel)
            4 -> f_2(parcel)
            5 -> g_2(parcel)
            6 -> l(parcel)
            7 -> m_2(parcel)
            8 -> n_2(parcel)
            9 -> o_2(parcel)
            10 -> p_2(parcel)
            11 -> kd.a_2(parcel)
            12 -> kd.b_2(parcel)
            13 -> {
                // The list elements are read using the class loader of kd.c_2, the type handled by
                // case 14.
                val list = arrayListOf<Any?>()
                parcel.readList(list, kd.c_2::class.java.classLoader)

                kd.d_2(list)
            }
            14 -> {
                // Reads two longs and then an int, in the order the constructor takes them.
                val first = parcel.readLong()
                val second = parcel.readLong()
                val third = parcel.readInt()

                kd.c_2(first, second, third)
            }
            15 -> kd.e_2(parcel)
            16 -> {
                val state = kg.a_2(parcel)
                // After the parcel constructor has run, a nullable Int is read into field a, so it
                // comes after that constructor's fields in the stream.
                state.a = parcel.readValue(kg.a_2::class.java.classLoader) as Int?

                state
            }
            17 -> {
                @Suppress("DEPRECATION")
                val intent = parcel.readParcelable<PendingIntent>(kh.b_2::class.java.classLoader)
                // Any nonzero int reads as true.
                val flag = parcel.readInt() != 0

                kh.c_2(intent, flag)
            }
            18 -> ld.a_2(parcel)
            19 -> ld.e_2(parcel)
            20 -> ld.f_2()
            21 -> ld.i_2(parcel)
            22 -> {
                val first = parcel.readLong()
                val second = parcel.readLong()

                ld.j_2(first, second)
            }
            23 -> m4.m_2(parcel)
            24 -> m4.l(parcel)
            25 -> d0_2(parcel)
            26 -> md.a_2(parcel)
            27 -> {
                val number = parcel.readInt()
                // A null string fails the !! check, and a name that is not a constant makes
                // valueOf throw IllegalArgumentException.
                val type = mo.l.valueOf(parcel.readString()!!)
                val text = parcel.readString()

                mo.m_2(number, type, text)
            }
            28 -> {
                // The text is read before the number, but the constructor takes the number first.
                val text = parcel.readString()
                val number = parcel.readLong()
                val extra = parcel.readString()

                mo.p_2(number, text, extra)
            }
            else -> {
                // Reads a nested mo.m_2, an enum name, the optional int, and then a nested mo.p_2.
                // For example, the marker 1 followed by 7 yields 7.
                val header = mo.m_2.CREATOR.createFromParcel(parcel)
                val status = w_2.valueOf(parcel.readString()!!)
                // a zero marker means the optional value was not written
                val optional = if (parcel.readInt() == 0) null else parcel.readInt()
                val details = mo.p_2.CREATOR.createFromParcel(parcel)

                r_2(header, status, optional, details)
            }
        }
    }
}
