// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 calls:
// trace names.
package ads_mobile_sdk

enum class s11 { CUI_NAME_LOAD_NATIVE_JS_ENGINE, CUI_NAME_ADREQUEST, CUI_NAME_ADREQUEST_PARSERESPONSE }
