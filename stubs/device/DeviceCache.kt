// Unidentified R8 class (made from a context in app.util4.MultiHolder's (context, kind) store, which
// no caller reads); kept only so that compiles.
package device

import android.content.Context

class DeviceCache(@JvmField val context: Context)
