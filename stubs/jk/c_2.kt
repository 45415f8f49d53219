// Stand-in for the Moloco SDK's bundle id validator holder (not served): b is the pattern a valid
// Play Store bundle id matches.
package jk

class c_2(@JvmField val b: Regex)
