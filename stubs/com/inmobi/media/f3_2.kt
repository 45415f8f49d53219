// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.f3_2 (not served): holds nothing, no network.
package com.inmobi.media

class f3_2
