// Stand-in for the media player bundled in an unserved ads SDK (R8-renamed; not served): its DRM
// session event listener, which i8.g_2 implements without overriding anything (all defaults).
package ads.loader

interface d0_2
