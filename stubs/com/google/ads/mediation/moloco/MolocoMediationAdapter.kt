// Stand-in for the Moloco adapter for Google Mobile Ads (not served); MolocoInitListener only holds it.
package com.google.ads.mediation.moloco

class MolocoMediationAdapter
