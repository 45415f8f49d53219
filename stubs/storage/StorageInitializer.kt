// Unidentified R8 class (a merged lazy initializer taking a context and a kind; app.util4.MultiHolder
// makes kind 3 for its (context, kind) store, which no caller reads); kept only so that compiles.
package storage

import android.content.Context

class StorageInitializer(@JvmField val context: Context, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
