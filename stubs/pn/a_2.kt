// Stand-in for an unserved SDK's marker interface (R8 name pn.a_2) that app.analytics2.AppUtils implements.
package pn

interface a_2
