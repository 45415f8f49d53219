// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.r6_2 (not served): holds nothing, no network.
package com.inmobi.media

class r6_2
