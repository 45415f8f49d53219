// Stands in for the Moloco metrics event DAO (com.moloco.sdk.acm.db, not served): its Room database.
package com.moloco.sdk.acm.db

class f_2(@JvmField val a: androidx.room.RoomDatabase)
