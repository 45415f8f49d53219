// Stand-in for the Moloco SDK's native ad layout (Moloco is not served; R8 put it under
// app.cache.sync.p_2): NativeAdAssets only holds it.
package app.cache.sync

class p_2
