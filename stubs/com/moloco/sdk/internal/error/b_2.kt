// Stand-in for the Moloco SDK's error reporting service (not served), which i8.g_2's chunked media
// downloader keeps (third); nothing of it is called.
package com.moloco.sdk.internal.error

class b_2
