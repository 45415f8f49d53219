// Stands in for a Five ad SDK value class (not served) that R8 merged: a time range
// (type, start, end, kind 9) or an HTML object (source, width, resources).
package common

class LayoutValue(val a: Any?, val b: Any?, val c: Any?, val kind: Int = 0)
