// Stand-in for Cronet's UrlResponseInfo (R8 name pt.c1_2; Cronet is not served).
package pt

interface c1_2
