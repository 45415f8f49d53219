// Stand-in for the TikTok Business SDK's com.tiktok.appevents.DeeplinkCallbackWrapper (not served), with the R8-renamed static entry its callers use: it does nothing, no network.
package com.tiktok.appevents

class DeeplinkCallbackWrapper
