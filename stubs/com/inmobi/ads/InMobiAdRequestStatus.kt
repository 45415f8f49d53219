// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.ads.InMobiAdRequestStatus (not served): its entries do nothing, no network.
package com.inmobi.ads

class InMobiAdRequestStatus
