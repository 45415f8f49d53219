// Stand-in for Cronet's RequestFinishedInfo (R8 name pt.l; Cronet is not served).
package pt

interface l
