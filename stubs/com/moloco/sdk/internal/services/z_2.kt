// Stand-in for the Moloco SDK's connectivity service (not served), which i8.g_2's chunked media
// downloader keeps (second); nothing of it is called.
package com.moloco.sdk.internal.services

class z_2
