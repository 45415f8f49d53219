// Stand-in for an interface of an unserved ads SDK (R8 name r9.a_2; not served) that the merged
// app.util2.ResourceHolder implements; no member of it is called through this type.
package r9

interface a_2
