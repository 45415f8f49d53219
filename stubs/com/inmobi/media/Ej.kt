// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.Ej (not served): a plain type, no network.
package com.inmobi.media

class Ej
