// Stand-ins for the next-gen Google Mobile Ads SDK's RequestConfiguration (y_2), its maximum
// ad-content rating (u_2) and child-directed tag (v_2) (R8 names; not served).
package sf

class y_2(val maxAdContentRating: u_2, val testDeviceIds: List<String>, val tagForChildDirectedTreatment: v_2)

enum class u_2 { MAX_AD_CONTENT_RATING_UNSPECIFIED }

enum class v_2 { DEFAULT }
