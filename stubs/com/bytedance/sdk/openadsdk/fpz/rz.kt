// Stand-ins for the Pangle (ByteDance) SDK's video cache parts (not served) that app.util2.ResourceHolder
// calls: rz.kgy its error reporter (reports nothing), VideoCacheModel the cached video's model
// (ct() its cache directory, xh() its file key), VideoCacheFiles.l / Z the cache file and its
// temporary download file for a model (R8 merged the file helper into compose.z_2).
package com.bytedance.sdk.openadsdk.fpz

import java.io.File

object rz {
    @JvmStatic
    fun kgy(error: Throwable?, tag: String?, message: String?, extra: String?, code: Int) {}
}

open class VideoCacheModel {
    open fun ct(): String? = null
    open fun xh(): String? = null
}

object VideoCacheFiles {
    @JvmStatic
    fun l(dir: String?, key: String?): File = File(dir.orEmpty(), key.orEmpty())

    @JvmStatic
    fun Z(dir: String?, key: String?): File = File(dir.orEmpty(), key.orEmpty() + ".temp")
}
