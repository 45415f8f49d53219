// Stand-in for ProFitX's build settings (CyberAgent ProFitX SDK, not served): the environment the
// bid request's ext block names.
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common

object PFXBuildConfigure {
    const val PFX_NATIVE_AD_ENV: String = "production"
}
