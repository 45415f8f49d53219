/*
 * Builds the JSON text for a bid request's user object. A non-null eid map becomes one EidData
 * built from its "source" and "uids" entries. Otherwise only extid1 is placed under ext. Fields
 * left at their null defaults are omitted from the default Json output.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.network.BidRequest

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object PFXBidRequestUserCreator {

    /**
     * When eid is non-null, extid1 is ignored.
     */
    fun parameter(extid1: String? = null, eid: Map<String, Any?>? = null): String {
        return if (eid != null) {
            Json.encodeToString(
                UserData(eids = EidsCreator.buildData(eid))
            )
        } else {
            Json.encodeToString(
                UserData(ext = ExtData(extId1 = extid1))
            )
        }
    }

    //拡張データ（extid1のみ）
    @Serializable
    data class ExtData(
        val extId1: String? = null,
    )

    @Serializable
    data class UserData(
        val eids: List<EidData>? = null,
        val ext: ExtData? = null,
    )

    @Serializable
    data class EidData(
        val source: String,
        val uids: List<UidData>
    )

    @Serializable
    data class UidData(
        val id: String,
        val atype: Int
    )

    object EidsCreator {
        fun buildData(eid: Map<String, Any?>): List<EidData> {
            val source = eid["source"] as? String
            val uids = eid["uids"] as? List<*>
            // If either key is missing or has the wrong type, the list is empty, so the output
            // still carries "eids":[].
            if (source != null && uids != null) {
                return listOf(EidData(source, UidsCreator.buildData(uids)))
            } else {
                return emptyList()
            }
        }

        object UidsCreator {
            fun buildData(uids: List<Any?>): List<UidData> {
                val list = mutableListOf<UidData>()
                uids.forEach {
                    val map = it as? Map<*, *>
                    if (map != null) {
                        val id = map["id"] as? String
                        // Only a boxed Int passes, so an atype held as Long or Double is dropped.
                        val atype = map["atype"] as? Int
                        // Incomplete entries are skipped without error, and the rest keep their
                        // input order.
                        if (id != null && atype != null) {
                            list.add(
                                UidData(id, atype)
                            )
                        }
                    }
                }
                return list
            }
        }
    }
}
