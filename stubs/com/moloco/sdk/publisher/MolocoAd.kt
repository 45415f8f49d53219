// Stands in for the Moloco SDK's public ad info (com.moloco.sdk.publisher.MolocoAd and createAdInfo,
// not served): the ad unit id an ad event is about.
package com.moloco.sdk.publisher

class MolocoAd(val adUnitId: String)

fun createAdInfo(adUnitId: String): MolocoAd = MolocoAd(adUnitId)
