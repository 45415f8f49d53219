// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.Nq (not served): holds nothing, no network.
package com.inmobi.media

class Nq
