// Stand-in for http.HttpDispatcher, an unidentified library class (R8 name the app's receiver uses;
// not served under it), kept only so the merged receiver branch compiles: a broadcast makes the
// receiver post DispatchRunnable kind 18 on its handler.
package http

import android.os.Handler
import android.os.Looper

class HttpDispatcher(@JvmField val handler: Handler = Handler(Looper.getMainLooper()))
