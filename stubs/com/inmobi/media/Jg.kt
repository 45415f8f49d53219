// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.Jg (not served): its entries do nothing, no network.
package com.inmobi.media

class Jg
